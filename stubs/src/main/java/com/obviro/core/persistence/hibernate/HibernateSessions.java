/*
 * Stand-in for the host platform: the Hibernate 5.6 session factory of the host's database (the
 * data source of OWJDBCConnection) and the session of each thread. The mapped entities are the
 * classes under com/obviro/ that the component's class loader sees (under mvn exec:java not the
 * java.class.path) and that carry javax.persistence.Entity; their tables are created or updated when
 * the factory starts.
 */
package com.obviro.core.persistence.hibernate;

import com.obviro.core.jdbcbom.OWJDBCConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;

public class HibernateSessions {

    private static final String ENTITY_DESCRIPTOR = "Ljavax/persistence/Entity;";
    private static final String PACKAGE_PATH = "com/obviro/";

    private static SessionFactory sessionFactory;

    private static final ThreadLocal<Session> CURRENT = new ThreadLocal<Session>();

    private static synchronized SessionFactory getSessionFactory() {
        if (sessionFactory == null) {
            try {
                Configuration _config = new Configuration();
                _config.getProperties().put(AvailableSettings.DATASOURCE, OWJDBCConnection.getDataSource());
                _config.setProperty(AvailableSettings.DIALECT, "org.hibernate.dialect.MariaDB103Dialect");
                _config.setProperty(AvailableSettings.HBM2DDL_AUTO, "update");
                _config.setProperty(AvailableSettings.CURRENT_SESSION_CONTEXT_CLASS, "thread");
                for (Class<?> _entity : findEntityClasses()) {
                    _config.addAnnotatedClass(_entity);
                }
                sessionFactory = _config.buildSessionFactory();
            } catch (Exception _e) {
                throw new IllegalStateException("Cannot start the persistence service", _e);
            }
        }
        return sessionFactory;
    }

    /**
     * The session of this thread with an open transaction. A session without pending changes
     * starts a fresh transaction on a cleared cache, so reads see what others committed.
     */
    public static Session current() {
        Session _session = CURRENT.get();
        if (_session == null || !_session.isOpen()) {
            _session = getSessionFactory().openSession();
            CURRENT.set(_session);
        } else if (_session.getTransaction().isActive() && !_session.isDirty()) {
            _session.getTransaction().commit();
            _session.clear();
        }
        if (!_session.getTransaction().isActive()) {
            _session.beginTransaction();
        }
        return _session;
    }

    /**
     * The session of this thread with its transaction, as it is (no refresh); opens one if none.
     */
    static Session pending() {
        Session _session = CURRENT.get();
        if (_session == null || !_session.isOpen()) {
            return current();
        }
        if (!_session.getTransaction().isActive()) {
            _session.beginTransaction();
        }
        return _session;
    }

    /**
     * Ends the unit of work of this thread: commits (or rolls back) and closes the session.
     */
    static void end(boolean pCommit) {
        Session _session = CURRENT.get();
        CURRENT.remove();
        if (_session == null || !_session.isOpen()) {
            return;
        }
        try {
            Transaction _tx = _session.getTransaction();
            if (_tx.isActive()) {
                if (pCommit) {
                    _tx.commit();
                } else {
                    _tx.rollback();
                }
            }
        } finally {
            _session.close();
        }
    }

    public static List<Class<?>> findEntityClasses() throws IOException {
        List<Class<?>> _classes = new ArrayList<Class<?>>();
        for (Enumeration<URL> _roots = HibernateSessions.class.getClassLoader().getResources(PACKAGE_PATH);
                _roots.hasMoreElements();) {
            URL _root = _roots.nextElement();
            if ("file".equals(_root.getProtocol())) {
                File _dir = new File(URI.create(_root.toString()));
                scanDirectory(_dir.getParentFile().getParentFile(), _dir, _classes);
            } else if ("jar".equals(_root.getProtocol())) {
                JarURLConnection _connection = (JarURLConnection) _root.openConnection();
                _connection.setUseCaches(false);
                try (JarFile _jar = _connection.getJarFile()) {
                    for (Enumeration<JarEntry> _e = _jar.entries(); _e.hasMoreElements();) {
                        JarEntry _je = _e.nextElement();
                        if (_je.getName().startsWith(PACKAGE_PATH) && _je.getName().endsWith(".class")) {
                            try (InputStream _in = _jar.getInputStream(_je)) {
                                addIfEntity(_je.getName(), readAll(_in), _classes);
                            }
                        }
                    }
                }
            }
        }
        return _classes;
    }

    private static void scanDirectory(File pRoot, File pDir, List<Class<?>> pClasses) throws IOException {
        File[] _files = pDir.listFiles();
        if (_files == null) {
            return;
        }
        for (File _f : _files) {
            if (_f.isDirectory()) {
                scanDirectory(pRoot, _f, pClasses);
            } else if (_f.getName().endsWith(".class")) {
                String _name = pRoot.toPath().relativize(_f.toPath()).toString().replace(File.separatorChar, '/');
                addIfEntity(_name, Files.readAllBytes(_f.toPath()), pClasses);
            }
        }
    }

    private static void addIfEntity(String pPath, byte[] pBytes, List<Class<?>> pClasses) {
        if (new String(pBytes, StandardCharsets.ISO_8859_1).indexOf(ENTITY_DESCRIPTOR) < 0) {
            return;
        }
        String _className = pPath.substring(0, pPath.length() - ".class".length()).replace('/', '.');
        try {
            Class<?> _class = Class.forName(_className, false, HibernateSessions.class.getClassLoader());
            if (_class.isAnnotationPresent(javax.persistence.Entity.class)) {
                pClasses.add(_class);
            }
        } catch (Throwable _t) {
            // a class that doesn't load is not mapped
        }
    }

    private static byte[] readAll(InputStream pIn) throws IOException {
        ByteArrayOutputStream _out = new ByteArrayOutputStream();
        byte[] _buf = new byte[8192];
        int _n;
        while ((_n = pIn.read(_buf)) > 0) {
            _out.write(_buf, 0, _n);
        }
        return _out.toByteArray();
    }
}
