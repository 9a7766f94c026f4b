/*
 * Drives one KPICalculator through a rate, a refused roll-over, a 32-bit roll-over delta and, with
 * a second calculator, a 64-bit one.
 */
package com.obviro.broadscope.kpi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

/** The KPI polling workers' counter conversion: deltas and rates across counter roll-over. */
class KPICalculatorTest
{
    @Test
    void deltasAndRatesAreAdjustedForRollOver()
    {
        KPICalculator _calc = new KPICalculator();
        // Any delta asked for before setInitialState throws an IllegalStateException.
        assertThrows(IllegalStateException.class, () -> _calc.calcDelta(1L));

        _calc.setInitialState(100L, 10000L);
        // The counter rises 600 − 100 = 500 while the time rises 12000 − 10000 = 2000, and the
        // expected rate is 250, that is 500 divided by 2000/1000.
        assertEquals(250.0, _calc.calcRate(600L, 12000L).doubleValue());
        // A counter that went down rolled over; without a maximum that cannot be adjusted.
        assertThrows(IllegalStateException.class, () -> _calc.calcDelta(50L));
        _calc.setMaxCounterValue(KPICalculator.COUNTER32_MAX_VALUE);
        // The expected value max − 40 is max − 50 + 10. The roll-over is therefore measured from
        // 50, the value of the call that failed just above, not from 600.
        assertEquals(4294967295.0 - 40, _calc.calcDelta(10L).doubleValue());

        KPICalculator _big = new KPICalculator();
        _big.setInitialState(KPICalculator.COUNTER64_MAX_VALUE.subtract(BigInteger.TEN));
        _big.setMaxCounterValue(KPICalculator.COUNTER64_MAX_VALUE);
        // Counting from max − 10 up through the maximum to 5 gives 10 + 5 = 15.
        assertEquals(15.0, _big.calcDelta(BigInteger.valueOf(5)).doubleValue());
    }
}
