/*
 * A rule that fills in monitor summaries for an OCI call. It passes the parameter set and the
 * rule's BOM to MonitorDataSupplier.getSummary, then copies the request's in-params into the
 * response as out-params and marks the response successful.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class MonitorGetSummaries extends AbstractRule<OCIMethodParams>
{
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorGetSummaries.class);

    public MonitorGetSummaries()
    {
        lockingType = 8;
    }

    @Override
    public void runRule( OCIMethodParams pParamSet ) throws Exception
    {
        try
        {
            // If getSummary or either response call throws, the catch below logs it and this
            // method never sets success to true.
            MonitorDataSupplier.getSummary( pParamSet, getBOM() );
            pParamSet.getResponse().setOutParams( pParamSet.getRequest().getInParams() );
            pParamSet.getResponse().setSuccess( true );
        }
        catch( Exception _e )
        {
            // errors are logged, not rethrown
            log4j.error( "Exception : ", _e );
        }
    }

    /**
     * Names the parameter-set class this rule works on, which matches its generic type argument.
     */
    public static String getParamSetNameStatic() {
        return "com.obviro.component.oci.transport.OCIMethodParams";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isWebServiceDeployable() {
        return false;
    }

}
