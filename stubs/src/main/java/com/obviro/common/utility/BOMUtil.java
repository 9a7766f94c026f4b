/*
 * Stand-in for the host platform: short forms of BOM calls: a query builder
 * (query(X.class).where("A").eq(v).and("B").in(values)...), and fetching or deleting by OIDs.
 */
package com.obviro.common.utility;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQuery;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BOMUtil
{
    public static <T> BeanQueryBuilder<T> query(Class<T> pClass)
    {
        return new BeanQueryBuilder<T>(pClass.getName());
    }

    /** Every bean of the named class, or (with where/and) those meeting the criteria. */
    public static <T> BeanOperatorBuilder<T> query(String pClassName)
    {
        return new BeanOperatorBuilder<T>(pClassName);
    }

    public static boolean exists(IOWBOMClient pBOM, String pOID) throws OWBOMAPIException
    {
        try
        {
            return pOID != null && !pBOM.getObjectsAsOIDs(new OWBOMQueryByOWOID(new OWOID(pOID))).getReturnObjects()
                .isEmpty();
        }
        catch (OWBOMNotFoundException _e)
        {
            return false;
        }
    }

    /** Starts a parenthesized group of criteria, to be given to and(...). */
    public static BeanValueBuilder group(String pAttribute)
    {
        return new BeanOperatorBuilder(null).next("AND", pAttribute);
    }

    @SuppressWarnings("unchecked")
    public static <T> T result(IOWBOMClient pBOM, String pOID) throws OWBOMAPIException
    {
        return (T) pBOM.getObject(new OWBOMQueryByOWOID(new OWOID(pOID))).getReturnObject();
    }

    public static <T> List<T> resultsForOIDs(IOWBOMClient pBOM, Collection<String> pOIDs) throws OWBOMAPIException
    {
        try
        {
            return pBOM.getObjects(new OWBOMQueryByOWOIDs(pOIDs)).getReturnObjects();
        }
        catch (OWBOMNotFoundException _e)
        {
            return new ArrayList<T>();
        }
    }

    public static List<String> resultOIDs(IOWBOMClient pBOM, OWBOMQuery pQuery) throws OWBOMAPIException
    {
        return pBOM.getObjectsAsOIDs(pQuery).getReturnObjects();
    }

    public static void delete(IOWBOMClient pBOM, OWBOMQuery pQuery) throws OWBOMAPIException
    {
        pBOM.deleteObjects(pBOM.getObjects(pQuery).getReturnObjects());
    }

    public static void delete(IOWBOMClient pBOM, Collection<String> pOIDs) throws OWBOMAPIException
    {
        pBOM.deleteObjects(pOIDs);
    }

    /** query(X.class): names the bean class. */
    public static class BeanQueryBuilder<T>
    {
        private final String beanClass;

        BeanQueryBuilder(String pClassName)
        {
            beanClass = pClassName;
        }

        public BeanValueBuilder<T> where(String pAttribute)
        {
            return new BeanOperatorBuilder<T>(beanClass).next("AND", pAttribute);
        }
    }

    /** An attribute waiting for its operator and value. */
    public static class BeanValueBuilder<T>
    {
        private final BeanOperatorBuilder<T> owner;
        private final String conjunction;
        private final String attribute;

        BeanValueBuilder(BeanOperatorBuilder<T> pOwner, String pConjunction, String pAttribute)
        {
            owner = pOwner;
            conjunction = pConjunction;
            attribute = pAttribute;
        }

        public BeanOperatorBuilder<T> eq(Object pValue)
        {
            return add("=", pValue);
        }

        public BeanOperatorBuilder<T> ne(Object pValue)
        {
            return add("!=", pValue);
        }

        public BeanOperatorBuilder<T> not(Object pValue)
        {
            return add("!=", pValue);
        }

        /** Text not matching the pattern ('*' or '%' any text, '_' one character). */
        public BeanOperatorBuilder<T> notLike(String pPattern)
        {
            return add("NOT LIKE", pPattern);
        }

        public BeanOperatorBuilder<T> in(Collection<?> pValues)
        {
            return add("IN", pValues);
        }

        private BeanOperatorBuilder<T> add(String pOperator, Object pValue)
        {
            owner.operators.add(new OWBOMAttribValueOperator(conjunction, attribute, pOperator, pValue));
            return owner;
        }
    }

    /** The criteria so far; more are joined with and/or, or the query is run. */
    public static class BeanOperatorBuilder<T>
    {
        private final String beanClass;
        private final List<OWBOMAttribValueOperator> operators = new ArrayList<OWBOMAttribValueOperator>();

        BeanOperatorBuilder(String pClassName)
        {
            beanClass = pClassName;
        }

        BeanValueBuilder<T> next(String pConjunction, String pAttribute)
        {
            return new BeanValueBuilder<T>(this, pConjunction, pAttribute);
        }

        public BeanValueBuilder<T> and(String pAttribute)
        {
            return next("AND", pAttribute);
        }

        public BeanValueBuilder<T> or(String pAttribute)
        {
            return next("OR", pAttribute);
        }

        public BeanOperatorBuilder<T> and(BeanOperatorBuilder<?> pGroup)
        {
            operators.add(new OWBOMAttribValueOperator("AND", pGroup.operators));
            return this;
        }

        public BeanOperatorBuilder<T> or(BeanOperatorBuilder<?> pGroup)
        {
            operators.add(new OWBOMAttribValueOperator("OR", pGroup.operators));
            return this;
        }

        public OWBOMQueryByAttribs build()
        {
            OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(beanClass, false);
            for (OWBOMAttribValueOperator _op : operators)
            {
                _query.addAttribValueOperator(_op);
            }
            return _query;
        }

        public List<T> results(IOWBOMClient pBOM) throws OWBOMAPIException
        {
            return pBOM.getObjects(build()).getReturnObjects();
        }

        @SuppressWarnings("unchecked")
        public T result(IOWBOMClient pBOM) throws OWBOMAPIException
        {
            return (T) pBOM.getObjects(build()).getReturnObjects().get(0);
        }

        public List<String> resultOIDs(IOWBOMClient pBOM) throws OWBOMAPIException
        {
            return pBOM.getObjectsAsOIDs(build()).getReturnObjects();
        }

        public int count(IOWBOMClient pBOM) throws OWBOMAPIException
        {
            try
            {
                return pBOM.getObjectsAsOIDs(build()).getReturnObjects().size();
            }
            catch (OWBOMNotFoundException _e)
            {
                return 0;
            }
        }

        public boolean exists(IOWBOMClient pBOM) throws OWBOMAPIException
        {
            try
            {
                return !pBOM.getObjectsAsOIDs(build()).getReturnObjects().isEmpty();
            }
            catch (OWBOMNotFoundException _e)
            {
                return false;
            }
        }

        public void delete(IOWBOMClient pBOM) throws OWBOMAPIException
        {
            BOMUtil.delete(pBOM, build());
        }
    }
}
