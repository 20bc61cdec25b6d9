// Stand-in for Firebase components' event Publisher interface (not served by any registry).
package events;

public interface Publisher {
    void publish(Object event);
}
