/*
 * Kotlin function type taking five Object arguments and returning Object.
 */
package unnamed;

public interface QuintFunction extends kotlin.Function
{
    Object invoke(Object a,Object b,Object c,Object d,Object e);
}
