// Stand-in for the Bukkit API's Vector (own code, not Bukkit's): a mutable 3D vector; operations change it and return it.
package org.bukkit.util;

import java.util.Objects;
import org.bukkit.Location;
import org.bukkit.World;

public class Vector implements Cloneable {
    private double x;
    private double y;
    private double z;

    public Vector() {
    }

    public Vector(int x, int y, int z) {
        this((double) x, y, z);
    }

    public Vector(float x, float y, float z) {
        this((double) x, y, z);
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Vector setX(int value) {
        return setX((double) value);
    }

    public Vector setX(float value) {
        return setX((double) value);
    }

    public Vector setX(double value) {
        x = value;
        return this;
    }

    public Vector setY(int value) {
        return setY((double) value);
    }

    public Vector setY(float value) {
        return setY((double) value);
    }

    public Vector setY(double value) {
        y = value;
        return this;
    }

    public Vector setZ(int value) {
        return setZ((double) value);
    }

    public Vector setZ(float value) {
        return setZ((double) value);
    }

    public Vector setZ(double value) {
        z = value;
        return this;
    }

    public Vector add(Vector other) {
        x += other.x;
        y += other.y;
        z += other.z;
        return this;
    }

    public Vector subtract(Vector other) {
        x -= other.x;
        y -= other.y;
        z -= other.z;
        return this;
    }

    public Vector multiply(Vector other) {
        x *= other.x;
        y *= other.y;
        z *= other.z;
        return this;
    }

    public Vector divide(Vector other) {
        x /= other.x;
        y /= other.y;
        z /= other.z;
        return this;
    }

    public Vector multiply(int factor) {
        return multiply((double) factor);
    }

    public Vector multiply(float factor) {
        return multiply((double) factor);
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public double lengthSquared() {
        return x * x + y * y + z * z;
    }

    public double length() {
        return Math.sqrt(lengthSquared());
    }

    public double distanceSquared(Vector other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distance(Vector other) {
        return Math.sqrt(distanceSquared(other));
    }

    public double dot(Vector other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public Vector crossProduct(Vector other) {
        double nx = y * other.z - z * other.y;
        double ny = z * other.x - x * other.z;
        double nz = x * other.y - y * other.x;
        x = nx;
        y = ny;
        z = nz;
        return this;
    }

    // Divides by the length (a zero vector gives NaN components).
    public Vector normalize() {
        double length = length();
        x /= length;
        y /= length;
        z /= length;
        return this;
    }

    public Vector zero() {
        x = 0;
        y = 0;
        z = 0;
        return this;
    }

    public Location toLocation(World world) {
        return new Location(world, x, y, z);
    }

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }

    @Override
    public boolean equals(Object other) {
        final double epsilon = 1e-6;
        return other instanceof Vector v && Math.abs(v.x - x) < epsilon && Math.abs(v.y - y) < epsilon
                && Math.abs(v.z - z) < epsilon;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Math.round(x * 1e6), Math.round(y * 1e6), Math.round(z * 1e6));
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
