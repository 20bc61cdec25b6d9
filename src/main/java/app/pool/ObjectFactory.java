/*
 * Supplies new instances when ObjectDescriber.acquire finds its pool empty.
 */
package app.pool;

public interface ObjectFactory
{
    Object create();
}
