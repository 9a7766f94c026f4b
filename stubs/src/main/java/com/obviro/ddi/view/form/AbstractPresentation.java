package com.obviro.ddi.view.form;

/**
 * Stand-in for the host platform: a presentation the client renders to edit a config, with its
 * title.
 */
public abstract class AbstractPresentation {

    private final String title;

    protected AbstractPresentation(String pTitle) {
        title = pTitle;
    }

    public String getTitle() {
        return title;
    }
}
