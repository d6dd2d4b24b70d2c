/*
 * A mutable two-component float vector. add, sub, multi, times, divide, getInterpolated and
 * getInterpolated_quadratic return new vectors and leave both operands unchanged. set, normalize,
 * interpolate and getvector2df overwrite this vector in place. The comparisons require both
 * components to pass, so (1,3) against (2,2) is neither LT nor GT.
 */
package com.evrevik.libvworld.map;

import java.nio.ByteBuffer;

public class v2df {

    public float x, y;

    public v2df(float X, float Y) {
        x=X;
        y=Y;
    }

    public v2df(int X, int Y) {
        x=(float)X;
        y=(float)Y;
    }

    public v2df() {
        x = 0.f;
        y = 0.f;
    }

    public v2df(v2df other) {
        x = other.x;
        y = other.y;
    }

    /**
     * Reads two floats from the buffer's current position in the buffer's byte order, advancing it
     * by 8 bytes.
     */
    public void getvector2df(ByteBuffer buffer) {
        x = buffer.getFloat();
        y = buffer.getFloat();
    }

    public v2df add(v2df other) {
        return new v2df(x+other.x, y+other.y);
    }

    public v2df sub(v2df other) {
        return new v2df(x-other.x, y-other.y);
    }

    public v2df multi(v2df other) {
        return new v2df(x*other.x, y*other.y);
    }

    public v2df times(float scalar) {
        return new v2df(x*scalar, y*scalar);
    }

    /**
     * No zero check here: float division by zero yields infinity or NaN components.
     */
    public v2df divide(float scalar) {
        return new v2df(x/scalar, y/scalar);
    }

    public boolean LE(v2df other) {
        return (x <= other.x && y <= other.y);
    }

    public boolean GF(v2df other) {
        return (x >= other.x && y >= other.y);
    }

    public boolean LT(v2df other) {
        return (x < other.x && y < other.y);
    }

    public boolean GT(v2df other) {
        return (x > other.x && y > other.y);
    }

    public void set(float newX, float newY) {
        x = newX;
        y = newY;
    }

    public void set(v2df other) {
        x = other.x;
        y = other.y;
    }

    public float getLength() {return (float)Math.sqrt(x*x+y*y);}

    public float getLengthSQ() {return x*x+y*y;}

    public float dotProduct(v2df other) {return x*other.x + y*other.y;}

    public float getDistanceFrom(v2df other) {
        v2df v = new v2df(x - other.x, y - other.y);
        return v.getLength();
    }

    public float getDistanceFromSQ(v2df other) {
        v2df v = new v2df(x - other.x, y - other.y);
        return v.getLengthSQ();
    }

    /**
     * Scales this vector in place and returns it. A zero-length vector is returned unchanged.
     */
    public v2df normalize() {
        float length = getLength();

        if (length == 0)
            return this;

        float inv = 1.0f / length;
        x *= inv;
        y *= inv;
        return this;
    }

    /**
     * Checks only distances, not collinearity. With begin (0,0) and end (10,0), the point (5,5) is
     * 50 squared from each end, less than 100, so it returns true.
     */
    public boolean isBetweenPoints(v2df begin, v2df end) {
        float f = end.sub(begin).getLengthSQ();
        return getDistanceFromSQ(begin) < f &&
                getDistanceFromSQ(end) < f;
    }

    /**
     * d = 1 gives this vector and d = 0 gives other; d = 0.25 weights other by 0.75.
     */
    public v2df getInterpolated(v2df other, float d) {
        float invd = 1.f - d;
        return new v2df(other.x * invd + x * d, other.y * invd + y * d);
    }

    /**
     * A quadratic Bezier curve from this point through control v2 to v3. At d = 0.5 the weights
     * are 0.25, 0.5 and 0.25.
     */
    public v2df getInterpolated_quadratic(v2df v2, v2df v3, float d) {
        final float inversed = 1.0f - d;
        final float mul0 = inversed * inversed;
        final float mul1 = 2.0f * d * inversed;
        final float mul2 = d * d;

        return new v2df(x * mul0 + v2.x * mul1 + v3.x * mul2,
                y * mul0 + v2.y * mul1 + v3.y * mul2);
    }

    /**
     * Overwrites this vector with c + (b - c) * d, ignoring its old value. d = 0 gives c and d = 1
     * gives b.
     */
    void interpolate(v2df b, v2df c, float d) {
        x = c.x + (b.x - c.x) * d;
        y = c.y + (b.y - c.y) * d;
    }

}
