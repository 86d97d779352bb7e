/*
 * Produces the side walls of an open eight-sided prism as mesh data. The constructor records the
 * sizes and flags and then calls init. init builds top and bottom rings of eight vertices and
 * joins each pair of neighbouring columns with two triangles. It gives the normals an axis
 * direction, optionally fills UV and all-white color arrays, and finishes with setData.
 */
package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * An eight sided 3D shape where all of the sides are of the same length
 */
public class Octagon extends Object3D {

    /**
     * Float pi, so angles stay float until they are widened for Math.cos and Math.sin.
     */
    private final float PI = 3.1415927f;

    /**
     * Rings are placed at plus and minus a quarter of this value.
     */
    private float mLength;
    private float mRadius;

    private int mNumberOfSides;

    private boolean mCreateTextureCoords;
    private boolean mCreateVertexColorBuffer;

    /**
     * init runs last because it reads every field; createVBOs is not kept.
     */
    public Octagon(float length, float radius, boolean createTextureCoordinates,
            boolean createVertexColorBuffer, boolean createVBOs) {
        super();
        mLength = length;
        mRadius = radius;
        mNumberOfSides = 8;
        mCreateTextureCoords = createTextureCoordinates;
        mCreateVertexColorBuffer = createVertexColorBuffer;
        setDoubleSided(true);
        setBackSided(true);
        init(createVBOs);
    }

    public Octagon(float length, float radius) {
        this(length, radius, true, false, true);
    }

    protected void init(boolean createVBOs) {
        float normalPosition = 1f;

        // Sixteen vertices of three floats each: 0 to 7 on top and 8 to 15 below.
        float[] vertices = new float[6 * mNumberOfSides];
        float[] normals = new float[6 * mNumberOfSides];
        float[] textureCoords = null;
        float[] colors = null;
        // Two triangles per side, (i, i+1, 9+i) and (9+i, 8+i, i), with the last side wrapping to
        // 7, 0, 8 and 8, 15, 7.
        int[] indices = { 0, 1, 9, 9, 8, 0, 1, 2, 10, 10, 9, 1, 2, 3, 11, 11, 10, 2, 3, 4, 12, 12,
                11, 3, 4, 5, 13, 13, 12, 4, 5, 6, 14, 14, 13, 5, 6, 7, 15, 15, 14, 6, 7, 0, 8, 8,
                15, 7, };

        // -- first create the vertices
        int j = 0;
        float yPos = mLength * 0.25f;
        for (int i = 0; i < mNumberOfSides; ++i) {
            // get the angle
            float verAngle = 2.0f * PI * i / mNumberOfSides;
            // i = 2 is at pi/2, so that pair lies near +z with x close to 0.
            float x = mRadius * (float) Math.cos(verAngle);
            float z = mRadius * (float) Math.sin(verAngle);

            float y1 = yPos;
            float y2 = -yPos;

            // top vertex
            vertices[j] = x;
            vertices[j + 1] = y1;
            vertices[j + 2] = z;

            // bottom vertex
            vertices[j + (3 * mNumberOfSides)] = x;
            vertices[j + 1 + (3 * mNumberOfSides)] = y2;
            vertices[j + 2 + (3 * mNumberOfSides)] = z;

            // Normals snap to +x, +z or -z by the sign of z. Only an exact zero, as at i = 0,
            // takes this branch, and with mRadius 0 every vertex does.
            if (z == 0) {
                normals[j] = normalPosition;
                normals[j + 1] = 0;
                normals[j + 2] = 0;
                normals[j + (3 * mNumberOfSides)] = normalPosition;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = 0;
            } else if (z > 0) {
                normals[j] = 0;
                normals[j + 1] = 0;
                normals[j + 2] = normalPosition;
                normals[j + (3 * mNumberOfSides)] = 0;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = normalPosition;
            } else if (z < 0) {
                normals[j] = 0;
                normals[j + 1] = 0;
                normals[j + 2] = -normalPosition;
                normals[j + (3 * mNumberOfSides)] = 0;
                normals[j + 1 + (3 * mNumberOfSides)] = 0;
                normals[j + 2 + (3 * mNumberOfSides)] = -normalPosition;
            }

            j += 3;
        }

        if (mCreateTextureCoords) {
            // A fixed UV table, the same for any mRadius or mLength.
            textureCoords = new float[] { 0.0f, 0.0f, 0.0f, 0.25f, 1.0f, 0.25f, 1.0f, 0.0f, 0.0f,
                    0.25f, 0.0f, 0.5f, 1.0f, 0.5f, 1.0f, 0.25f, 0.0f, 0.5f, 0.0f, 0.75f, 1.0f,
                    0.75f, 1.0f, 0.5f, 0.0f, 0.75f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.75f, 0.0f,
                    0.0f, 0.0f, 0.25f, 1.0f, 0.25f, 1.0f, 0.0f, 0.0f, 0.25f, 0.0f, 0.5f, 1.0f, 0.5f,
                    1.0f, 0.25f, 0.0f, 0.5f, 0.0f, 0.75f, 1.0f, 0.75f, 1.0f, 0.5f, 0.0f, 0.75f,
                    0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.75f, };
        }

        if (mCreateVertexColorBuffer) {
            // Counts floats, not vertices, so size is 48 * 4 = 192.
            int numVertices = vertices.length;
            int size = numVertices * 4;
            colors = new float[size];

            for (int i = 0; i < size; i += 4) {
                colors[i] = 1;
                colors[i + 1] = 1;
                colors[i + 2] = 1;
                colors[i + 3] = 1;
            }
        }

        this.setData(vertices, normals, textureCoords, colors, indices, createVBOs);
    }
}
