/*
 * Bundles a target point, a direction and a distance for TargetCamera.move. The no-argument form
 * leaves distance NaN, which keepUnset reads as "keep the current distance".
 */
package vw;

public class TargetPosition {

    public Coord target;
    public Direction direction;
    public double distance;

    public TargetPosition()
    {
        target = new Coord();
        direction = new Direction();
        distance = Double.NaN;
    }

    public TargetPosition(Coord coord, Direction direction, double distance)
    {
        this.target = coord;
        this.direction = direction;
        this.distance = distance;
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
        if (obj == null || !(obj instanceof TargetPosition))
        {
            return false;
        }

        TargetPosition cast_obj = (TargetPosition)obj;

        if (cast_obj.target != null ? !cast_obj.target.equals(this.target) : this.target != null)
            return false;

        if (cast_obj.direction != null ? !cast_obj.direction.equals(this.direction) : this.direction != null)
            return false;

        // NaN never equals itself, so two positions with an unset distance always compare unequal.
        if (cast_obj.distance != this.distance)
        {
            return false;
        }

        // The last step is java.lang.Object's identity test, which matches hashCode's identity
        // hash.
        return super.equals(obj);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
