/*
 * Stand-in for the host platform: the answer of a BOM query read in blocks.
 */
package com.obviro.core.bom;

import com.obviro.runtime.IOWBean;

import java.util.ArrayList;
import java.util.List;

public class OWBOMEnumeration
{
    private final List<IOWBean> beans;
    private int position = 0;

    public OWBOMEnumeration(List<IOWBean> pBeans)
    {
        beans = pBeans;
    }

    /** The next pCount beans at most; null once all were read. */
    public List nextBlock(int pCount)
    {
        if (position >= beans.size())
        {
            return null;
        }
        List _block = new ArrayList(beans.subList(position, Math.min(beans.size(), position + pCount)));
        position += _block.size();
        return _block;
    }

    /** As nextBlock, but an empty list once all were read. */
    public List next(int pCount)
    {
        List _block = nextBlock(pCount <= 0 ? Integer.MAX_VALUE : pCount);
        return _block == null ? new ArrayList() : _block;
    }

    public boolean hasMoreElements()
    {
        return position < beans.size();
    }

    public List<String> getOIDS()
    {
        List<String> _oids = new ArrayList<String>();
        for (IOWBean _bean : beans)
        {
            _oids.add(_bean.getHandle().getOID());
        }
        return _oids;
    }
}
