package com.obviro.broadscope.monitor.calculation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig;
import com.obviro.broadscope.pmi.monitor.CalculationConfigNP;
import com.obviro.broadscope.pmi.monitor.CalculationNP;
import com.obviro.runtime.OWBaseVector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Calculations of a monitor, evaluated on each polled result with the rounding functions. */
class MonitorCalculationTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    private static final String MEMORY = "1.3.6.1.4.1.2021.4.6";

    private static CalculationNP calculation(String pName, int pType, String pFormula)
    {
        CalculationNP _calc = new CalculationNP();
        _calc.setName(pName);
        _calc.setType(pType);
        _calc.setFormula(pFormula);
        return _calc;
    }

    @Test
    void calculationsOfThePolledValuesAreCommitted() throws Exception
    {
        MonitorTypeRun.boot();
        // Written after boot, since write needs the folder that boot makes.
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", MEMORY + ".0 GAUGE32 65536\n");
        SNMPDataType _memory = new SNMPDataType();
        _memory.setName("memAvailReal");
        _memory.setOID(MEMORY);
        _memory.setInstanceAttribute(".0");
        _memory.setSyntax("INTEGER");
        _memory.setMetaSyntax("Gauge32");
        SNMPMonitorConfig _config = (SNMPMonitorConfig) MonitorTypeRun.workerConfig("PM:SNMPScalarMonitor");
        ArrayList<SNMPDataType> _defs = new ArrayList<SNMPDataType>();
        _defs.add(_memory);
        _config.setSNMPDefs(_defs);

        CalculationConfigNP _calcs = new CalculationConfigNP();
        Map<String, String> _codes = new HashMap<String, String>();
        _codes.put(MEMORY, "mem");
        // Formulas refer to a polled OID by the short code mapped here, "mem" for this OID.
        _calcs.setCodeMap(_codes);
        OWBaseVector<CalculationNP> _list = new OWBaseVector<CalculationNP>();
        // Worked: 65536 / 3072 = 21.33, which round gives as 21.
        _list.add(calculation("thirdKB", 1, "round(mem / 3072)"));
        // Worked: 65536 / 5000 = 13.1, so the nearest multiple of 5000 is 13 × 5000 = 65000, and
        // floor gives 65000 too; ceiling gives 14 × 5000 = 70000.
        _list.add(calculation("step", 1, "roundx(mem, 5000)"));
        _list.add(calculation("up", 1, "ceiling(mem, 5000)"));
        _list.add(calculation("down", 1, "floor(mem, 5000)"));
        _calcs.setCalculationDefs(_list);

        MonitorObject _monitor = MonitorTypeRun.create("SNMPScalarMonitor", _config, _calcs, MonitorTypeRun.DEVICE);
        MonitorTypeRun.poll(_monitor);

        assertEquals(21.0, MonitorTypeRun.latest(_monitor, "Calc.thirdKB").get(MonitorTypeRun.DEVICE));
        assertEquals(65000.0, MonitorTypeRun.latest(_monitor, "Calc.step").get(MonitorTypeRun.DEVICE));
        assertEquals(70000.0, MonitorTypeRun.latest(_monitor, "Calc.up").get(MonitorTypeRun.DEVICE));
        assertEquals(65000.0, MonitorTypeRun.latest(_monitor, "Calc.down").get(MonitorTypeRun.DEVICE));
    }
}
