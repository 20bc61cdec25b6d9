// Stand-in for gms tasks' completion-listener holder (the listener and its lock).
package tasks;

public class ListenerSlot {
    public final Object lock = new Object();
    public Object listener;
}
