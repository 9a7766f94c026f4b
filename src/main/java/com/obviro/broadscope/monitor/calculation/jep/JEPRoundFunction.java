package com.obviro.broadscope.monitor.calculation.jep;

import org.cheffo.jeplite.JEP;
import org.cheffo.jeplite.ParseException;
import org.cheffo.jeplite.function.PostfixMathCommand;

/**
 * JEPlite function implementing round, roundx, floor and ceiling. The behavior code fixed at
 * construction selects the arithmetic and how many arguments the parser accepts.
 */
public class JEPRoundFunction extends PostfixMathCommand {
    /**
     * Registers the round, roundx, ceiling and floor functions with the parser.
     * 
     * @param pParser
     *            the parser to add the functions to
     */
    public static void addFunctions(JEP pParser) {
        pParser.addFunction("round", new JEPRoundFunction(BEHAVIOR_ROUND));
        pParser.addFunction("roundx", new JEPRoundFunction(BEHAVIOR_ROUNDX));
        pParser.addFunction("ceiling", new JEPRoundFunction(
                BEHAVIOR_ROUND_CEILING));
        pParser.addFunction("floor",
                new JEPRoundFunction(BEHAVIOR_ROUND_FLOOR));
    }

    /**
     * Default Constructor.
     */
    public JEPRoundFunction() {
        this(BEHAVIOR_ROUND);
    }

    /**
     * Standard Constructor.
     * 
     * @param pBehavior
     *            The behavior of the function, must be one of
     *            BEHAVIOR_ROUND, BEHAVIOR_ROUNDX, BEHAVIOR_ROUND_FLOOR or
     *            BEHAVIOR_ROUND_CEILING
     *  
     */
    public JEPRoundFunction(int pBehavior) {
        behavior = pBehavior;
        // Setting numberOfParameters per behavior makes the parser reject calls with the wrong
        // argument count. Unknown codes fail here rather than at evaluation.
        switch (behavior) {
        case BEHAVIOR_ROUND:
            numberOfParameters = 1;
            break;
        case BEHAVIOR_ROUNDX:
        case BEHAVIOR_ROUND_FLOOR:
        case BEHAVIOR_ROUND_CEILING:
            numberOfParameters = 2;
            break;
        default:
            throw new IllegalArgumentException("invalid behavior code: "
                    + pBehavior);
        }
    }

    /**
     * Rounds a numeric value to the nearest whole number, or to a multiple of
     * the value specified as the second parameter.
     * 
     * @param pParams
     *            the parameters to the function
     * @return the rounded value
     * @exception ParseException
     *                if an error occurs executing the function
     */
    public double operation(double[] pParams) throws ParseException {
        double _value = pParams[0];
        // The sign of the step is dropped, so floor(x, -5) behaves like floor(x, 5). With one
        // argument the step is 0.
        double _precision = (pParams.length == 2) ? Math.abs(pParams[1]) : 0;
        if (_precision == 0) {
	    // A zero step skips the division and rounds half up to a whole number for every behavior,
	    // including floor and ceiling: 2.5 gives 3, -2.5 gives -2.
	    _value = Math.round(pParams[0]);
        } else {
            switch (behavior) {
            case BEHAVIOR_ROUNDX: {
                // Rounds to the nearest multiple of the step. For example, 17 with step 5 gives
                // 3.4, which rounds to 3, so the result is 15.
                double _factor1 = pParams[0] / _precision;
                double _factor2 = Math.round(_factor1);
                _value = _factor2 * _precision;
                break;
            }
            case BEHAVIOR_ROUND_FLOOR: {
                double _factor1 = pParams[0] / _precision;
                double _factor2 = Math.round(_factor1);
                // Steps down when rounding went up, so 18 with step 5 gives 3.6, then 4, then back
                // to 3, for 15. Exact multiples are unchanged.
                if (_factor2 > _factor1)
                    _factor2 -= 1;
                _value = _factor2 * _precision;
                break;
            }
            case BEHAVIOR_ROUND_CEILING: {
                double _factor1 = pParams[0] / _precision;
                double _factor2 = Math.round(_factor1);
                // Steps up when rounding went down, so 17 with step 5 gives 3.4, then 3, then 4,
                // for 20.
                if (_factor2 < _factor1)
                    _factor2 += 1;
                _value = _factor2 * _precision;
                break;
            }
            }
        }
        return _value;
    }

    private int behavior;

    public static final int BEHAVIOR_ROUND = 0;

    public static final int BEHAVIOR_ROUNDX = 1;

    public static final int BEHAVIOR_ROUND_FLOOR = 2;

    public static final int BEHAVIOR_ROUND_CEILING = 3;

}
