package com.obviro.broadscope.monitor.snmp;

import com.obviro.redcell.rci.snmp.MibSizeConstraint;
import com.obviro.redcell.rci.snmp.MibValidValue;
import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

/**
 * This bean contains data describing an SNMP data item.
 *
 */
public class SNMPDataType extends AbstractNPBean {

    // ~ Static fields/initializers
    // -----------------------------------------

    private static final long serialVersionUID=1L;

    // ~ Member Variables
    // ---------------------------------------------------

    /**
     * The hex strings can be converted to other representations like ASCII or number based on the conversion specified
     */
    private SNMPStringConversion conversion;

    /**
     * The name of the instance to interrogate
     * 
     * The instance to interrogate can be any valid table instance including indexes. This allows for comparing an index value with a
     * desired index value while polling for the presence of a table row.
     */
    private String instanceAttribute;

    /**
     * If the syntax is STRING or OCTET STRING this can be DisplayString or PhysAddress. This value will be set as the view type for
     * the column.
     */
    private String metaSyntax;

    /**
     * The name of the attribute this data type represents
     */
    private String name;

    /**
     * The object id of the attribute associated with this data type
     */
    private String oID;

    /**
     * The name of the series display
     */
    private String seriesName;

    /**
     * The string size constraint on MIB strings
     */
    private MibSizeConstraint sizeContraint;

    /**
     * This could be any of the valid SMI data syntax types including: INTEGER (for SMIv1), OCTET STRING (for SMIv1), OBJECT IDENTIFIER,
     * IpAddress, Counter32, Gauge32, TimeTicks, BITS, Integer32, Unsigned32, Counter64 (for SMIv2)
     */

    private String syntax;

    /**
     * This can be any SMI data type which generally is OBJECT-TYPE
     */
    private String type;

    /**
     * The units this data type represents
     */
    private String units;

    /**
     * If this type is an enumerated type, the set of acceptable values and their interpretations.
     */
    private OWBaseVector<MibValidValue> valuesConstraint=new OWBaseVector<MibValidValue>(MibValidValue.class);

    /**
     * This can be any of the following - SCALAR, TABLE, INDEX, COLUMN
     */
    private String viewType;

	// ~ Methods
    // ----------------------------------------------------

    public SNMPStringConversion getConversion() {
        return conversion;
    }

    public void setConversion(SNMPStringConversion conversion) {
        this.conversion=conversion;
    }

    public String getInstanceAttribute() {
        return instanceAttribute;
    }

    public void setInstanceAttribute(String instanceAttribute) {
        this.instanceAttribute=instanceAttribute;
    }

    public String getMetaSyntax() {
        return metaSyntax;
    }

    public void setMetaSyntax(String metaSyntax) {
        this.metaSyntax=metaSyntax;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name=name;
    }

    /**
     * The bean property is named OID, backed by the field oID.
     */
    public String getOID() {
        return oID;
    }

    public void setOID(String oID) {
        this.oID=oID;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName=seriesName;
    }

    /**
     * The property name follows the spelling sizeContraint, so accessors and any bean mapping must
     * use that spelling.
     */
    public MibSizeConstraint getSizeContraint() {
        return sizeContraint;
    }

    public void setSizeContraint(MibSizeConstraint sizeContraint) {
        this.sizeContraint=sizeContraint;
    }

    public String getSyntax() {
        return syntax;
    }

    public void setSyntax(String syntax) {
        this.syntax=syntax;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type=type;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units=units;
    }

    /**
     * @return Returns the values constraint.
     */
    public OWBaseVector<MibValidValue> getValuesConstraint() {
        // This returns the live vector, never a copy and never null. Entries appear in the order
        // they were added.
        return valuesConstraint;
    }

    /**
     * Indexed get{@link #getValuesConstraint() }
     * 
     * @param index
     * @return MibValidValue
     */
    public MibValidValue getValuesConstraint(int index) {
        // index is a position in the vector, not the enumerated value of the entry.
        return valuesConstraint.elementAt(index);
    }

    /**
     * @param valuesConstraints
     *            The valuesConstraints to set.
     */
    public void setValuesConstraint(OWBaseVector<MibValidValue> valuesConstraints) {
        // A null argument is replaced by an empty vector, so getValuesConstraint() never returns
        // null. A non-null vector is kept as given, not copied.
        valuesConstraint=valuesConstraints;
        if (valuesConstraint==null) {
            valuesConstraint=new OWBaseVector<MibValidValue>(MibValidValue.class);
        }
    }

    /**
     * Indexed set{@link #getValuesConstraint()}
     * 
     * @param index
     * @param value
     */
    public void setValuesConstraint(int index, MibValidValue value) throws OWMutatorException {
        // This overwrites the entry at an existing position and may throw OWMutatorException.
        valuesConstraint.setElementAt(value, index);
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType=viewType;
    }
}
