/*
 * A mutable three-component float vector with the same split as v2df: arithmetic and interpolation
 * return new vectors, while set, normalize, invert, setLength and getvector3df change this one. It
 * adds a cross product, a squared length in the XZ plane and a four-float export. The no-argument
 * constructor leaves all components at the float default of 0.
 */
package com.evrevik.libvworld.map;

import java.nio.ByteBuffer;

public class v3df {
    public float x,y,z;

    public v3df(float X, float Y, float Z) { x=X; y=Y; z=Z; }

    public v3df() { }

    public v3df(v3df other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public v3df add(v3df other) {
        return new v3df(x+other.x, y+other.y, z+other.z);
    }

    public v3df sub(v3df other) {
        return new v3df(x-other.x, y-other.y, z-other.z);
    }

    public v3df multi(v3df other) {
        return new v3df(x*other.x, y*other.y, z*other.z);
    }

    public v3df times(float scalar) {
        return new v3df(x*scalar, y*scalar, z*scalar);
    }

    /**
     * A zero divisor yields Float.MAX_VALUE in all three components instead of infinity.
     */
    public v3df divide(float scalar) {
        if (scalar != 0.0f)
            return new v3df(x/scalar, y/scalar, z/scalar);
        else
            return new v3df(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
    }

    public boolean LE(v3df other) {
        return (x <= other.x && y <= other.y && z <= other.z);
    }

    public boolean GE(v3df other) {
        return (x >= other.x && y >= other.y && z >= other.z);
    }

    public boolean LT(v3df other) {
        return (x < other.x && y < other.y && z < other.z);
    }

    public boolean GT(v3df other) {
        return (x > other.x && y > other.y && z > other.z);
    }

    public void set(float newX, float newY, float newZ) {
        x = newX;
        y = newY;
        z = newZ;
    }

    public void set(v3df other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public float getLength() {return (float) Math.sqrt(x*x + y*y + z*z);}

    public float getLengthSQ() {return (x*x + y*y + z*z);}

    /**
     * Leaves out y, so (3,4,4) gives 9 + 16 = 25.
     */
    public float getXZLengthSQ() {return (x*x + z*z);}

    public float dotProduct(v3df other) {return (x*other.x + y*other.y + z*other.z);}

    public float getDistanceFrom(v3df other) {
        v3df v = new v3df(x - other.x, y - other.y, z - other.z);
        return v.getLength();
    }

    public float getDistanceFromSQ(v3df other) {
        v3df v = new v3df(x - other.x, y - other.y, z - other.z);
        return v.getLengthSQ();
    }

    /**
     * Computes this × p, right-handed: (1,0,0) × (0,1,0) = (0,0,1).
     */
    public v3df crossProduct(v3df p) {
        return new v3df(y * p.z - z * p.y, z * p.x - x * p.z, x * p.y - y * p.x);
    }

    public boolean isBetweenPoints(v3df begin, v3df end) {
        float f = end.sub(begin).getLengthSQ();
        return getDistanceFromSQ(begin) < f &&
                getDistanceFromSQ(end) < f;
    }

    public v3df normalize() {
        float length = getLength();

        if (length == 0)
            return this;

        float inv = 1.0f / length;
        x *= inv;
        y *= inv;
        z *= inv;
        return this;
    }

    /**
     * Normalizes in place, then copies back a scaled copy. (0,3,4) becomes (0,0.6,0.8) and then,
     * with length 10, (0,6,8). A zero vector stays zero.
     */
    public void setLength(float newlength) {
        normalize();
        this.set(this.times(newlength));
    }

    /**
     * Negates in place, unlike times(-1), which returns a new vector.
     */
    public void invert() {
        x *= -1.0f; y *= -1.0f; z *= -1.0f;
    }

    /**
     * d = 1 gives this vector and d = 0 gives other.
     */
    public v3df getInterpolated(v3df other, float d) {
        float invd = 1.f - d;
        return new v3df(other.x * invd + x * d, other.y * invd + y * d, other.z * invd + z * d);
    }

    public v3df getInterpolated_quadratic(v3df v2, v3df v3, float d) {
        final float inversed = 1.0f - d;
        final float mul0 = inversed * inversed;
        final float mul1 = 2.0f * d * inversed;
        final float mul2 = d * d;

        return new v3df(x * mul0 + v2.x * mul1 + v3.x * mul2,
                y * mul0 + v2.y * mul1 + v3.y * mul2,
                z * mul0 + v2.z * mul1 + v3.z * mul2);
    }

    /**
     * The array needs at least four slots. The fourth is always set to 0.
     */
    public void getAs4Values(float[] array) {
        array[0] = x; array[1] = y; array[2] = z; array[3] = 0;
    }

    /**
     * Reads three floats, 12 bytes, from the buffer's current position in its byte order.
     */
    public void getvector3df(ByteBuffer buffer) {
        x = buffer.getFloat();
        y = buffer.getFloat();
        z = buffer.getFloat();
    }

}
