/*
 * Stand-in for the host platform's extension class loaders: the loader that sees the loaded
 * components' classes. Here every class is on one class path.
 */
package com.obviro.extensions;

public class OWActiveClassLoaders {

    public static ClassLoader getCurrentClassLoader() {
        ClassLoader _loader = Thread.currentThread().getContextClassLoader();
        return (_loader != null) ? _loader : OWActiveClassLoaders.class.getClassLoader();
    }
}
