/*
 * Stand-in for the host platform: a module whose configure() declares bindings with
 * bind(X).to(Y) or bind(X).as(name).to(Y).
 */
package com.obviro.common.binder;

public abstract class AbstractModule implements IModule
{
    protected abstract void configure();

    public final void load()
    {
        configure();
    }

    protected <T> Binding<T> bind(Class<T> pType)
    {
        return new Binding<T>(pType, null);
    }

    /** One binding in the making: the bound type and, after as(), its name. */
    public static class Binding<T>
    {
        private final Class<T> type;
        private final String name;

        Binding(Class<T> pType, String pName)
        {
            type = pType;
            name = pName;
        }

        public Binding<T> as(String pName)
        {
            return new Binding<T>(type, pName);
        }

        public void to(Class<? extends T> pImplementation)
        {
            Factory.register(type, name, pImplementation);
        }
    }
}
