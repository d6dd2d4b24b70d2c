/*
 * Halo settings for text: a color and an enable flag, off by default. equals checks the color and
 * then defers to java.lang.Object's identity test, matching hashCode; enable is not compared.
 */
package vw;

public class TextHalo {

    public TextHalo()
    {
        this.color = new Color();
        this.enable = false;
    }

    public Color color;
    public boolean enable;

    @Override
    public boolean equals(java.lang.Object obj)
    {
        if (obj == null || !(obj instanceof TextHalo))
        {
            return false;
        }

        TextHalo cast_obj = (TextHalo)obj;

        if (cast_obj.color != null ? !cast_obj.color.equals(this.color) : this.color != null)
            return false;

        return super.equals(obj);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
