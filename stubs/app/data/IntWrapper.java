// Stand-in for firebase-encoders-proto's ProtoEnum (an enum-like value written as its number).
package app.data;

public abstract class IntWrapper {
    public int value;
}
