package com.obviro.ddi.view.form;

import com.obviro.ddi.view.form.model.TextElements;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: a form of named elements; add() starts a new element and
 * getAttribute finds one by name with the value it holds.
 */
public class FormPresentation extends AbstractPresentation {

    private final Map<String, Object> elements = new LinkedHashMap<String, Object>();

    public FormPresentation(String pTitle) {
        super(pTitle);
    }

    public ElementFactory add() {
        return new ElementFactory();
    }

    public Object getAttribute(String pName) {
        return elements.get(pName);
    }

    public Map<String, Object> getElements() {
        return elements;
    }

    /**
     * Creates an element and puts it on the form.
     */
    public class ElementFactory {

        public <T extends Number> TextElements.Numeric<T> numeric(String pName, Class<T> pType) {
            TextElements.Numeric<T> _element = new TextElements.Numeric<T>(pName, pType);
            elements.put(pName, _element);
            return _element;
        }
    }
}
