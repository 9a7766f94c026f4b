/*
 * Stand-in for the host platform: the start. It does what the application server does when it
 * loads the Performance Monitor (README.md "Start"): points OWARE_USER_ROOT at the folder
 * holding owareapps/, reads PMCompProps, creates the tables of its schema packages, binds the
 * host's services and runs the component's bootstrap, loads the component's data files
 * (owareapps/performance/db/*.xml, through its JDBCImporter), resynchronises the devices, runs the
 * data-supplier setup rules listed in owareapps/performance/etc/setup-rules.txt, defines the
 * entity types of the component's @DSIEntity classes (DSIEntityTypes), runs the
 * component's database updates (DatabaseUpdater; RetentionUpdater with
 * etc/retention-policy-default.properties), imports the seed
 * monitors of etc/pm-seed-monitors.xml (MonitorImporter), deploys the MBeans (which start the
 * retention and server-status timers), runs the startup rule PMCompProps names with an
 * oware.common.event and starts the polling engine; an application server then takes the rule
 * calls of mediation servers on this machine (OWRuleEngineClient.listen, setting
 * oware.ruleengine.port). Then it takes commands, from its arguments
 * or one per line of standard input, and prints what comes back:
 *   rule <RuleClass> [name=value ...]            (value @path: the text of the file, or for a
 *       setter of an object type the object its java.beans.XMLDecoder XML holds; a list: a,b,c)
 *   inv <EntityType> createInvObject [attr=value ...] | getInvObject <OID> [attr ...]
 *       | saveInvObject <OID> attr=value ... | deleteInvObject <OID> | getInvData [attr ...]
 *   handler <HandlerClass> <EntityType> [<OID> ...] [name=value ...]   (the handler's properties)
 *   save [name=value ...]   (the object of the last editor a handler opened: attributes and
 *       its own properties set, saved through the inventory)
 *   message <MessageClass> [name=value ...]      (published on the host's MessageBus)
 *   entity CREATE|UPDATE|DELETE <EntityType> <OID> [<OID> ...]   (an entity-state change)
 *   preview <EntityType> roots <OID> [<OID> ...] | children [name=value ...]   (preview nodes)
 *   migrate <export file>    (the host's migration: OWMigrationImport with etc/migration.txt)
 *   export <ItemType> <file> [<OID> ...]   (the host's bundle export: the items of the OIDs, or all,
 *       written by the IBundleItemImportExporter bound under the item type)
 *   import <file>    (the host's bundle import: each item of the file handed to the exporter's importItem)
 * Words are split on whitespace outside double quotes ("a b" is one word a b).
 */
package com.obviro.host;

import com.obviro.PMCompProps;
import com.obviro.broadscope.APMBootstrapListener;
import com.obviro.broadscope.monitor.MonitorPollingHandlerMBean;
import com.obviro.broadscope.monitor.MonitorServerStatusMBean;
import com.obviro.broadscope.retention.RetentionPolicyMBean;
import com.obviro.common.binder.AbstractModule;
import com.obviro.common.binder.Factory;
import com.obviro.common.binder.IModule;
import com.obviro.common.domain.MessageBus;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.common.widget.components.formlauncher.OWFormLauncher;
import com.obviro.component.oci.client.OCIAdaptorFactory;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.config.IBootstrapListener.BootstrapType;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.servicemgmt.HostServicesModule;
import com.obviro.enterprise.mbean.impl.MBeanDeployer;
import com.obviro.legacy.redcell.common.interfaces.IRCCommandHandler;
import com.obviro.migration.OWMigrationImport;
import com.obviro.polling.PollingEngine;
import com.obviro.redcell.inventory.base.EntityTypeObject;
import com.obviro.redcell.inventory.base.RCDropInFormNPC;
import com.obviro.redcell.inventory.base.RCManagerPanel52GENERIC;
import com.obviro.redcell.inventory.base.mediators.RCManagerPanelMediator;
import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;
import com.obviro.redcell.inventory.link.LinkMgr;
import com.obviro.redcell.interfaces.common.reftree.IPreviewNodeProvider;
import com.obviro.redcell.interfaces.common.reftree.PreviewNode;
import com.obviro.redcell.interfaces.dsi.DSIEntityTypes;
import com.obviro.redcell.interfaces.importer.IBundleItemImportExporter;
import com.obviro.redcell.rci.audit.AuditTrailLog;
import com.obviro.redcell.rci.audit.interfaces.IAuditTrailLog;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IInvData57;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataEntityNPC;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.redcell.rci.inventory.link.ILinkMgr;
import com.obviro.redcell.rci.inventory.state.EntityStateChanges;
import com.obviro.redcell.rci.inventory.state.EntityStateMonitor;
import com.obviro.redcell.rci.inventory.state.EntityStateMonitorFactory;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.redcell.rci.notifications.ActionAPI;
import com.obviro.redcell.performance.util.DatabaseUpdater;
import com.obviro.redcell.performance.util.JDBCImporter;
import com.obviro.redcell.performance.util.MonitorImporter;
import com.obviro.redcell.performance.util.RetentionUpdater;
import com.obviro.runtime.OWEvent;
import com.obviro.transport.importer.dto.OWImportItem;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.XMLDecoder;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.sql.Connection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class HostLauncher
{
    private static final Logger log = Logger.getLogger(HostLauncher.class);

    /** The component code, owner of the definitions its setup rules fill. */
    private static final String OWNER = "PM";

    private static HostLauncher booted;

    /** The object of the last editor that a handler opened through the inventory. */
    private static IInvObject54 editing;

    private interface Step
    {
        void run() throws Exception;
    }

    /** Boots the component once in this JVM and returns the launcher. */
    public static synchronized HostLauncher boot()
    {
        if (booted == null)
        {
            booted = new HostLauncher();
            booted.start();
        }
        return booted;
    }

    public static void main(String[] args) throws Exception
    {
        HostLauncher _host = boot();
        if (args.length > 0)
        {
            for (String _line : args)
            {
                System.out.print(_host.command(_line));
            }
        }
        else
        {
            BufferedReader _in = new BufferedReader(new InputStreamReader(System.in));
            for (String _line = _in.readLine(); _line != null; _line = _in.readLine())
            {
                System.out.print(_host.command(_line));
            }
        }
        // The end of the commands stops the host: its timers and the polling engine with it.
        System.out.flush();
        System.exit(0);
    }

    private void start()
    {
        String _root = System.getProperty("oware.user.root", System.getProperty("OWARE_USER_ROOT",
            System.getenv("OWARE_USER_ROOT")));
        _root = new File(_root == null ? "" : _root).getAbsolutePath();
        System.setProperty("oware.user.root", _root);
        System.setProperty("OWARE_USER_ROOT", _root);
        final String _etc = _root + "/owareapps/performance/etc/";
        final PMCompProps _props = new PMCompProps();

        step("schema", () -> new OWBOMFatClient().createSchema(_props.getSchemaPackageEnum()));
        // the host's association tables, which the product's own SQL reads and deletes from
        step("host schema", () -> new OWBOMFatClient().createSchema(
            new Vector<String>(Arrays.asList("com.obviro.redcell.assocframework")).elements()));
        step("host services", () -> Factory.loadModules(new IModule[] {new HostServicesModule(), new AbstractModule()
        {
            protected void configure()
            {
                bind(IOWBOMClient.class).to(OWBOMFatClient.class);
                bind(IAuditTrailLog.class).to(AuditTrailLog.class);
                bind(ILinkMgr.class).to(LinkMgr.class);
            }
        }}));
        step("bootstrap", () -> new APMBootstrapListener().bootstrapPerformed(BootstrapType.AppServer));
        final File _db = new File(_root, "owareapps/performance/db");
        step("data", () -> {
            File[] _files = _db.listFiles((pDir, pName) -> pName.endsWith(".xml"));
            Arrays.sort(_files == null ? new File[0] : _files);
            for (File _file : _files == null ? new File[0] : _files)
            {
                new JDBCImporter(Factory.getInstance(IOWBOMClient.class), _file.getPath(), false, OWNER);
            }
        });
        step("devices", () -> {
            DeviceResyncRunner.resync();
            EntityTypeObject.define();
        });
        step("setup rules", () -> {
            for (String _line : Files.readAllLines(new File(_etc + "setup-rules.txt").toPath()))
            {
                final String[] _rule = _line.trim().split("\\s+");
                if (_rule.length == 2 && !_rule[0].startsWith("#"))
                {
                    step(_rule[0], () -> setup(_rule[0], _rule[1]));
                }
            }
        });
        step("entity types", () -> DSIEntityTypes.define(OWNER));
        step("database updates", () -> {
            Properties _policy = new Properties();
            try (java.io.InputStream _in = new java.io.FileInputStream(_etc + "retention-policy-default.properties"))
            {
                _policy.load(_in);
            }
            try (Connection _conn = OWJDBCUtility.getConnection())
            {
                IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
                new DatabaseUpdater().executeUpdate(_conn, _bom, new HashMap<String, String>(), OWNER, false);
                new RetentionUpdater().executeUpdate(_conn, _bom, _policy, OWNER, false);
            }
        });
        step("seed monitors", () -> new MonitorImporter(Factory.getInstance(IOWBOMClient.class),
            _etc + "pm-seed-monitors.xml", false, OWNER));
        // the MBeans' services (their data sources among them) run before the startup rule needs them
        step("RetentionPolicyMBean", () -> MBeanDeployer.deploy(RetentionPolicyMBean.class));
        step("MonitorPollingHandlerMBean", () -> MBeanDeployer.deploy(MonitorPollingHandlerMBean.class));
        step("MonitorServerStatusMBean", () -> MBeanDeployer.deploy(MonitorServerStatusMBean.class));
        step(_props.getStartupRule(), () -> new OWRuleEngineClient().callRule(_props.getStartupRule(),
            new oware.common.event()));
        step("polling", () -> PollingEngine.getInstance().deployAll());
        step("rule calls", () -> {
            if (OWAppServerUtility.isApplicationServer())
            {
                OWRuleEngineClient.listen();
            }
        });
    }

    /** Runs a setup rule on a new definition of its kind; a data supplier is then registered. */
    private static void setup(String pRule, String pKind) throws Exception
    {
        Object _definition = "IEInvDataSupplier".equals(pKind) ? new IEInvDataSupplier()
            : "MonitorTypeAPI".equals(pKind) ? new MonitorTypeAPI() : "ActionAPI".equals(pKind) ? new ActionAPI() : null;
        if (_definition == null)
        {
            throw new IllegalArgumentException("unknown definition kind " + pKind);
        }
        if (!OCIAdaptorFactory.setup(pRule, _definition, OWNER))
        {
            throw new IllegalStateException("setup rule did not succeed");
        }
        if (_definition instanceof IEInvDataSupplier)
        {
            InventoryRegistry.register((IEInvDataSupplier) _definition);
        }
    }

    private static void step(String pName, Step pStep)
    {
        try
        {
            pStep.run();
            log.info("boot: " + pName + " done");
        }
        catch (Throwable _e)
        {
            log.error("boot: " + pName + " failed", _e);
        }
    }

    /** Runs one command line and returns what it prints. */
    public String command(String pLine)
    {
        StringWriter _text = new StringWriter();
        PrintWriter _out = new PrintWriter(_text);
        String[] _w = words(pLine);
        try
        {
            if (_w[0].isEmpty() || _w[0].startsWith("#"))
            {
                return "";
            }
            else if (_w[0].equals("rule") && _w.length > 1)
            {
                rule(_w, _out);
            }
            else if (_w[0].equals("inv") && _w.length > 2)
            {
                inventory(_w, _out);
            }
            else if (_w[0].equals("handler") && _w.length > 2)
            {
                handler(_w, _out);
            }
            else if (_w[0].equals("save"))
            {
                save(_w, _out);
            }
            else if (_w[0].equals("message") && _w.length > 1)
            {
                message(_w, _out);
            }
            else if (_w[0].equals("entity") && _w.length > 3)
            {
                entity(_w, _out);
            }
            else if (_w[0].equals("preview") && _w.length > 2)
            {
                preview(_w, _out);
            }
            else if (_w[0].equals("migrate") && _w.length == 2)
            {
                migrate(_w[1], _out);
            }
            else if (_w[0].equals("export") && _w.length > 2)
            {
                export(_w, _out);
            }
            else if (_w[0].equals("import") && _w.length == 2)
            {
                importBundle(_w[1], _out);
            }
            else
            {
                _out.println("usage: rule <RuleClass> [name=value ...] | inv <EntityType> <method> [args] | "
                    + "handler <HandlerClass> <EntityType> [<OID> ...] [name=value ...] | save [name=value ...] | "
                    + "message <MessageClass> [name=value ...] | entity <Operation> <EntityType> <OID> ... | "
                    + "preview <EntityType> roots <OID> ... | children [name=value ...] | migrate <export file> | "
                    + "export <ItemType> <file> [<OID> ...] | import <file>");
            }
        }
        catch (Throwable _e)
        {
            log.error(pLine, _e);
            _out.println("error: " + _e);
        }
        _out.flush();
        return _text.toString();
    }

    /** The words of a command line: split on whitespace outside double quotes, the quotes dropped. */
    private static String[] words(String pLine)
    {
        List<String> _words = new ArrayList<String>();
        Matcher _m = Pattern.compile("(\"[^\"]*\"?|[^\\s\"])+").matcher(pLine);
        while (_m.find())
        {
            _words.add(_m.group().replace("\"", ""));
        }
        return _words.isEmpty() ? new String[] {""} : _words.toArray(new String[0]);
    }

    /** migrate: the export imported, converted, stored, then the update tasks and updates run. */
    private static void migrate(String pExportFile, PrintWriter pOut) throws Exception
    {
        for (String _line : OWMigrationImport.run(System.getProperty("oware.user.root")
            + "/owareapps/performance/etc/migration.txt", pExportFile, OWNER))
        {
            pOut.println(_line);
        }
    }

    /** The bundle item exporter bound under the item type. */
    private static IBundleItemImportExporter exporter(String pItemType)
    {
        IBundleItemImportExporter _exporter = Factory.getNamedInstance(IBundleItemImportExporter.class, pItemType);
        if (_exporter == null)
        {
            throw new IllegalArgumentException("no bundle item exporter bound under " + pItemType);
        }
        return _exporter;
    }

    /** export: the exporter bound under the item type writes the items of the OIDs (none: all) to the file. */
    private static void export(String[] pWords, PrintWriter pOut) throws Exception
    {
        String _xml = exporter(pWords[1]).exportXML(new ArrayList<String>(Arrays.asList(pWords).subList(3, pWords.length)));
        Files.write(new File(pWords[2]).toPath(), _xml.getBytes("UTF-8"));
        pOut.println("exported " + pWords[2]);
    }

    /** import: the file's item type read, each of its items handed to the exporter bound under that type. */
    private static void importBundle(String pFile, PrintWriter pOut) throws Exception
    {
        try (XMLDecoder _in = new XMLDecoder(new java.io.FileInputStream(pFile), null, null, HostLauncher.class.getClassLoader()))
        {
            String _itemType = (String) _in.readObject();
            IBundleItemImportExporter _importer = exporter(_itemType);
            List<?> _items = (List<?>) _in.readObject();
            for (Object _item : _items)
            {
                _importer.importItem(new OWImportItem<Object>(_itemType, _item), null);
            }
            pOut.println("imported " + _items.size() + " " + _itemType);
        }
    }

    /** rule: the param set the rule names, its properties set, the rule run, its properties printed. */
    private static void rule(String[] pWords, PrintWriter pOut) throws Exception
    {
        Class<?> _ruleClass = OWUtility.forName(pWords[1]);
        String _paramSetName = paramSetName(_ruleClass);
        Object _paramSet = OWUtility.newInstance(_paramSetName);
        set(_paramSet, pWords, 2);
        new OWRuleEngineClient().callRule(pWords[1], _paramSet);
        for (Map.Entry<String, String> _p : properties(_paramSet).entrySet())
        {
            pOut.println(_p.getKey() + "=" + _p.getValue());
        }
    }

    /** The param set the rule names, else (a task's rule names none) the type argument of its AbstractRule. */
    private static String paramSetName(Class<?> pRule) throws Exception
    {
        try
        {
            return (String) pRule.getMethod("getParamSetNameStatic").invoke(null);
        }
        catch (NoSuchMethodException _e)
        {
            return ((Class<?>) ((ParameterizedType) pRule.getGenericSuperclass()).getActualTypeArguments()[0]).getName();
        }
    }

    /** Sets the bean's properties from the words name=value from the index on. */
    private static void set(Object pBean, String[] pWords, int pFrom) throws Exception
    {
        for (int i = pFrom; i < pWords.length; i++)
        {
            String[] _nv = pWords[i].split("=", 2);
            PropertyDescriptor _p = property(pBean.getClass(), _nv[0]);
            if (_p == null || _p.getWriteMethod() == null)
            {
                throw new IllegalArgumentException(pBean.getClass().getName() + " has no property " + _nv[0]);
            }
            _p.getWriteMethod().invoke(pBean, convert(_nv.length > 1 ? _nv[1] : "", _p.getPropertyType()));
        }
    }

    /** A value as printed: by its own toString, else by its bean properties; collections and maps item by item. */
    static String text(Object pValue) throws Exception
    {
        if (pValue instanceof Collection)
        {
            List<String> _items = new ArrayList<String>();
            for (Object _item : (Collection<?>) pValue)
            {
                _items.add(text(_item));
            }
            return _items.toString();
        }
        if (pValue instanceof Map)
        {
            Map<String, String> _entries = new LinkedHashMap<String, String>();
            for (Map.Entry<?, ?> _e : ((Map<?, ?>) pValue).entrySet())
            {
                _entries.put(text(_e.getKey()), text(_e.getValue()));
            }
            return _entries.toString();
        }
        if (pValue instanceof Object[])
        {
            return text(Arrays.asList((Object[]) pValue));
        }
        if (pValue == null || pValue.getClass().getMethod("toString").getDeclaringClass() != Object.class)
        {
            return String.valueOf(pValue);
        }
        return pValue.getClass().getSimpleName() + properties(pValue);
    }

    /** The bean's readable properties (those below OWEvent for an event), each as text() prints it. */
    private static Map<String, String> properties(Object pBean) throws Exception
    {
        Map<String, String> _values = new LinkedHashMap<String, String>();
        Class<?> _stop = pBean instanceof OWEvent ? OWEvent.class : Object.class;
        for (PropertyDescriptor _p : Introspector.getBeanInfo(pBean.getClass(), _stop).getPropertyDescriptors())
        {
            if (_p.getReadMethod() != null)
            {
                _values.put(_p.getName(), text(_p.getReadMethod().invoke(pBean)));
            }
        }
        return _values;
    }

    private static PropertyDescriptor property(Class<?> pClass, String pName) throws Exception
    {
        for (PropertyDescriptor _p : Introspector.getBeanInfo(pClass).getPropertyDescriptors())
        {
            if (_p.getName().equalsIgnoreCase(pName))
            {
                return _p;
            }
        }
        return null;
    }

    /**
     * A command-line value (@path: the file's text) as the type a setter takes or an attribute holds;
     * for an object type, a file of XML is read by java.beans.XMLDecoder.
     */
    private static Object convert(String pValue, Class<?> pType) throws Exception
    {
        boolean _file = pValue.startsWith("@");
        if (_file)
        {
            pValue = new String(Files.readAllBytes(new File(pValue.substring(1)).toPath()), "UTF-8");
        }
        if (pType == null || pType == String.class || pType == Object.class)
        {
            return pValue;
        }
        if (pType == boolean.class || pType == Boolean.class)
        {
            return Boolean.valueOf(pValue);
        }
        if (pType == int.class || pType == Integer.class)
        {
            return Integer.valueOf(pValue);
        }
        if (pType == long.class || pType == Long.class)
        {
            return Long.valueOf(pValue);
        }
        if (pType == double.class || pType == Double.class)
        {
            return Double.valueOf(pValue);
        }
        if (pType == float.class || pType == Float.class)
        {
            return Float.valueOf(pValue);
        }
        if (_file && pValue.trim().startsWith("<"))
        {
            try (XMLDecoder _in = new XMLDecoder(new ByteArrayInputStream(pValue.getBytes("UTF-8")), null, null,
                HostLauncher.class.getClassLoader()))
            {
                Object _object = _in.readObject();
                // a list of one, as the export files write a bean, for a setter of the bean's type
                return _object instanceof List && !pType.isInstance(_object) ? ((List) _object).get(0) : _object;
            }
        }
        if (pType.isAssignableFrom(ArrayList.class))
        {
            return new ArrayList<String>(Arrays.asList(pValue.split(",")));
        }
        if (List.class.isAssignableFrom(pType))
        {
            List<String> _list = (List<String>) pType.getDeclaredConstructor().newInstance();
            _list.addAll(Arrays.asList(pValue.split(",")));
            return _list;
        }
        if (pType.isArray() && pType.getComponentType() == String.class)
        {
            return pValue.split(",");
        }
        return pType.getConstructor(String.class).newInstance(pValue);
    }

    /** inv: a method of an entity type, through the inventory that its data supplier serves. */
    private static void inventory(String[] pWords, PrintWriter pOut) throws Exception
    {
        String _type = pWords[1];
        String _method = pWords[2];
        InventoryMgr _inv = new InventoryMgr();
        if (_method.equals("createInvObject") || _method.equals("saveInvObject"))
        {
            boolean _create = _method.equals("createInvObject");
            IInvObject54 _obj = _create ? _inv.createInvObject(_type) : _inv.getInvObject(_type, pWords[3]);
            List<String> _names = store(_obj, pWords, _create ? 3 : 4);
            _inv.saveInvObject(_obj);
            pOut.println("OID=" + _obj.getOID());
            print(_obj, _names, pOut);
        }
        else if (_method.equals("getInvObject"))
        {
            IInvObject54 _obj = _inv.getInvObject(_type, pWords[3]);
            List<String> _names = new ArrayList<String>(Arrays.asList(pWords).subList(4, pWords.length));
            if (_names.isEmpty())
            {
                _names = attributeNames(_type);
            }
            pOut.println("OID=" + _obj.getOID());
            print(_obj, _names, pOut);
        }
        else if (_method.equals("deleteInvObject"))
        {
            _inv.deleteInvObject(_type, pWords[3]);
            pOut.println("deleted " + pWords[3]);
        }
        else if (_method.equals("getInvData"))
        {
            IInvData57 _data = rows(_type, pWords.length > 3 ? Arrays.asList(pWords).subList(3, pWords.length) : null);
            pOut.println("rows=" + _data.getDataValues().getInvDataEntityNPCs().size());
            for (Object _row : _data.getDataValues().getInvDataEntityNPCs().values())
            {
                pOut.println(_row);
            }
        }
        else
        {
            pOut.println("methods: createInvObject, getInvObject, saveInvObject, deleteInvObject, getInvData");
        }
    }

    /**
     * Sets the attributes of the attr=value words from pFirst on, each value as the type the
     * attribute holds (an empty one: as its definition's data type, 2 integer, 7 boolean, 9 long).
     */
    private static List<String> store(IInvObject54 pObject, String[] pWords, int pFirst) throws Exception
    {
        List<String> _names = new ArrayList<String>();
        for (int i = pFirst; i < pWords.length; i++)
        {
            String[] _nv = pWords[i].split("=", 2);
            Object _old = pObject.readProperty(_nv[0]);
            InvAttributeNPC _def = InventoryRegistry.getAttribute(_nv[0]);
            int _data = _def == null ? 1 : _def.getDataType();
            Class<?> _type = _old != null ? _old.getClass()
                : _data == 2 ? Integer.class : _data == 7 ? Boolean.class : _data == 9 ? Long.class : null;
            pObject.storeProperty(_nv[0], convert(_nv.length > 1 ? _nv[1] : "", _type));
            _names.add(_nv[0]);
        }
        return _names;
    }

    private static List<String> attributeNames(String pType)
    {
        List<String> _names = new ArrayList<String>();
        for (InvAttributeNPC _a : entityType(pType).getInvAttributes())
        {
            _names.add(_a.getAttrName());
        }
        return _names;
    }

    private static InvEntityTypeNPC entityType(String pType)
    {
        InvEntityTypeNPC _t = InventoryRegistry.getEntityType(pType);
        if (_t == null)
        {
            throw new IllegalArgumentException("no entity type " + pType);
        }
        return _t;
    }

    private static IInvData57 rows(String pType, List<String> pAttributes) throws Exception
    {
        InvFilterNPC _filter = new InvFilterNPC();
        _filter.setEntityType(entityType(pType));
        return new InventoryMgr().getInvData(_filter, pAttributes);
    }

    private static void print(IInvObject54 pObject, List<String> pNames, PrintWriter pOut)
    {
        for (String _name : pNames)
        {
            pOut.println(_name + "=" + pObject.readProperty(_name));
        }
    }

    /**
     * handler: the handler on a manager panel of the entity type, the OIDs and their data rows
     * selected, the name=value words after them its properties; prints whether it is enabled and,
     * after it ran, the rows it re-fetched, the filter runs and the panels it showed.
     */
    private static void handler(String[] pWords, PrintWriter pOut) throws Exception
    {
        IRCCommandHandler _handler = (IRCCommandHandler) OWUtility.newInstance(pWords[1]);
        RCManagerPanel52GENERIC _panel = new RCManagerPanel52GENERIC(new RCManagerPanelMediator(pWords[2]));
        OWFormLauncher _launcher = new OWFormLauncher();
        _panel.setFormLauncher(_launcher);
        int _end = 3;
        while (_end < pWords.length && !pWords[_end].contains("="))
        {
            _end++;
        }
        List<String> _oids = Arrays.asList(pWords).subList(3, _end);
        HashMap<String, String> _properties = new HashMap<String, String>();
        for (String _word : Arrays.asList(pWords).subList(_end, pWords.length))
        {
            String[] _nv = _word.split("=", 2);
            _properties.put(_nv[0], _nv.length > 1 ? _nv[1] : "");
        }
        Vector _rows = new Vector();
        for (Object _row : rows(pWords[2], null).getDataValues().getInvDataEntityNPCs().values())
        {
            if (_oids.contains(((InvDataEntityNPC) _row).getEntityId()))
            {
                _rows.add(_row);
            }
        }
        OWOID[] _selection = new OWOID[_oids.size()];
        for (int i = 0; i < _selection.length; i++)
        {
            _selection[i] = new OWOID(_oids.get(i));
        }
        _panel.select(_selection, _rows);
        _handler.setProperties(_properties);
        boolean _enabled = _handler.isEnabled(_panel, true, _selection.length);
        pOut.println("enabled=" + _enabled);
        if (_enabled)
        {
            _handler.execute(_panel);
            pOut.println("fetchedRows=" + _panel.getFetchedRows());
            pOut.println("filterRuns=" + _panel.getFilterRuns());
            for (Object[] _shown : _launcher.getShownPanels())
            {
                pOut.println("shown=" + Arrays.asList(_shown));
                editor(_shown, pOut);
            }
        }
    }

    /**
     * An editor opened on an inventory object: prints the object as getInvObject does and the
     * drop-in forms added to the editor; save saves this object.
     */
    private static void editor(Object[] pShown, PrintWriter pOut)
    {
        Map _props = pShown.length > 1 && pShown[1] instanceof Map ? (Map) pShown[1] : new HashMap();
        if (_props.get("InvObject") instanceof IInvObject54)
        {
            editing = (IInvObject54) _props.get("InvObject");
            pOut.println("OID=" + editing.getOID());
            print(editing, attributeNames(editing.getEntityType()), pOut);
            for (Object _form : (List) _props.getOrDefault("DropInForms", new ArrayList()))
            {
                pOut.println("dropInForm=" + ((RCDropInFormNPC) _form).getPanelID() + " "
                    + ((RCDropInFormNPC) _form).getPanelName());
            }
        }
    }

    /**
     * save: the object of the last editor opened, saved through the inventory after its attributes
     * and its own properties (by their setters, as the editor's forms set them) are set.
     */
    private static void save(String[] pWords, PrintWriter pOut) throws Exception
    {
        if (editing == null)
        {
            throw new IllegalStateException("no editor opened");
        }
        List<String> _attributes = new ArrayList<String>(Arrays.asList("save"));
        for (String _word : Arrays.asList(pWords).subList(1, pWords.length))
        {
            String[] _nv = _word.split("=", 2);
            PropertyDescriptor _p = property(editing.getClass(), _nv[0]);
            if (_p != null && _p.getWriteMethod() != null)
            {
                _p.getWriteMethod().invoke(editing, convert(_nv.length > 1 ? _nv[1] : "", _p.getPropertyType()));
            }
            else
            {
                _attributes.add(_word);
            }
        }
        List<String> _names = store(editing, _attributes.toArray(new String[0]), 1);
        new InventoryMgr().saveInvObject(editing);
        pOut.println("OID=" + editing.getOID());
        print(editing, _names, pOut);
    }

    /**
     * message: a host message of the class, made by its constructor with empty arguments and its
     * fields then set from name=value, published on the host's bus; prints how many handlers got it.
     */
    private static void message(String[] pWords, PrintWriter pOut) throws Exception
    {
        Class<?> _class = OWUtility.forName(pWords[1]);
        Constructor<?> _constructor = _class.getDeclaredConstructors()[0];
        Object[] _args = new Object[_constructor.getParameterCount()];
        for (int i = 0; i < _args.length; i++)
        {
            _args[i] = Array.get(Array.newInstance(_constructor.getParameterTypes()[i], 1), 0);
        }
        Object _message = _constructor.newInstance(_args);
        for (int i = 2; i < pWords.length; i++)
        {
            String[] _nv = pWords[i].split("=", 2);
            Field _field = null;
            for (Field _f : _class.getDeclaredFields())
            {
                _field = _f.getName().equalsIgnoreCase(_nv[0]) ? _f : _field;
            }
            if (_field == null)
            {
                throw new IllegalArgumentException(pWords[1] + " has no field " + _nv[0]);
            }
            _field.setAccessible(true);
            _field.set(_message, convert(_nv.length > 1 ? _nv[1] : "", _field.getType()));
        }
        pOut.println("handlers=" + MessageBus.publish(_message));
    }

    /** entity: the entities of a type created, changed or deleted, raised to the host's entity-state listeners. */
    private static void entity(String[] pWords, PrintWriter pOut)
    {
        EntityStateChanges _changes = new EntityStateChanges();
        _changes.setOperation(pWords[1]);
        _changes.setEntityType(pWords[2]);
        _changes.setEntityOIDs(new ArrayList<String>(Arrays.asList(pWords).subList(3, pWords.length)));
        EntityStateMonitor _monitor = EntityStateMonitorFactory.createEntityStateMonitor();
        _monitor.fireEntityStateChanges(_changes);
        pOut.println("listeners=" + _monitor.getListeners().size());
    }

    /**
     * preview: the preview node provider bound under the entity type, asked for the root nodes of the
     * OIDs or the child nodes of the node whose properties are given; prints each node's properties.
     */
    private static void preview(String[] pWords, PrintWriter pOut) throws Exception
    {
        IPreviewNodeProvider _provider = Factory.getNamedInstance(IPreviewNodeProvider.class, pWords[1]);
        if (_provider == null)
        {
            throw new IllegalArgumentException("no preview node provider bound under " + pWords[1]);
        }
        List<PreviewNode> _nodes;
        if (pWords[2].equals("roots"))
        {
            _nodes = _provider.findRootNodes(new ArrayList<String>(Arrays.asList(pWords).subList(3, pWords.length)));
        }
        else if (pWords[2].equals("children"))
        {
            PreviewNode _node = new PreviewNode();
            set(_node, pWords, 3);
            _nodes = _provider.findChildNodes(_node);
        }
        else
        {
            throw new IllegalArgumentException("preview <EntityType> roots <OID> ... | children name=value ...");
        }
        pOut.println("nodes=" + (_nodes == null ? null : _nodes.size()));
        for (PreviewNode _node : _nodes == null ? new ArrayList<PreviewNode>() : _nodes)
        {
            pOut.println(properties(_node));
        }
    }
}
