/*
 * Carries the feature that a selection event concerns. getFeature returns the field as it is, and
 * setFeature replaces it, so a null value leaves no feature.
 */
package vw;

public class SelectionEventArgs extends EventArgs {

    private Feature m_clsFeature;

    public SelectionEventArgs(Feature feature)
    {
        this.m_clsFeature = feature;
    }

    public Feature getFeature() //getter
    {
        if (m_clsFeature != null)
        {
            return m_clsFeature;
        }

        return null;
    }
    public void setFeature(Feature value) //setter
    {
        if (m_clsFeature != null)
        {
            m_clsFeature = null;
        }

        if (value != null)
        {
            m_clsFeature = value;
        }
    }
}
