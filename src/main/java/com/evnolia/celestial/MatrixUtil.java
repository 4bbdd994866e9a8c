/*
 * Dense matrix helpers on double[][] arrays: LU decomposition with scaled partial pivoting,
 * inversion built on it, multiplication and transposition. invert passes its argument to
 * luDecompose, which overwrites it with the L and U factors and records the row order in an index
 * array. invert then solves against the identity column by column. multiply and transpose write
 * into newly allocated arrays and only read their inputs.
 */
package com.evnolia.celestial;

import java.lang.reflect.Array;

//matrix utility functions
public class MatrixUtil {

    //lu decomposition
    public static void luDecompose(double[][] matrix, int[] indices) {
        // Rows are never swapped in memory. indices[i] names the physical row acting as row i, and
        // the lower multipliers are stored where entries are eliminated. n comes from
        // indices.length, so it must equal the matrix size.
        int n;
        double[] scalingFactor;
        n = indices.length;
        scalingFactor = new double[n];
        double bigRowValue;
        double rowMax;
        double tempHolder;

        for (int i = 0; i < n; i++) indices[i] = i;
        for (int i = 0; i < n; i++) {
            rowMax = 0;
            for (int j = 0; j < n; j++)
                if ((bigRowValue = Math.abs(matrix[i][j])) > rowMax) rowMax = bigRowValue;
            // Each row's largest absolute entry later divides its pivot candidates, so a row is
            // not chosen merely because its numbers are large.
            scalingFactor[i] = rowMax;
        }
        //pivot keeps its last value when a column has no larger entry
        int pivot = 0;
        for (int j = 0; j < n - 1; j++) {
            rowMax = 0;
            int tempRowIndex;
            for (int i = j; i < n; i++) {
                if ((bigRowValue = Math.abs(matrix[indices[i]][j]) / scalingFactor[indices[i]]) > rowMax) {
                    rowMax = bigRowValue;
                    pivot = i;
                }
            }
            tempRowIndex = indices[j];
            indices[j] = indices[pivot];
            indices[pivot] = tempRowIndex;
            for (int i = j + 1; i < n; i++) {
                // The division stores the multiplier in the eliminated slot, and the same value is
                // then used to update the rest of that row.
                tempHolder = matrix[indices[i]][j] /= matrix[indices[j]][j];
                for (int k = j + 1; k < n; k++)
                    matrix[indices[i]][k] -= tempHolder * matrix[indices[j]][k];
            }
        }
    }


    //invert a matrix
    public static double[][] invert(double[][] matrix) {
        double[][] inverse;
        double[][] tempMatrix;
        //row permutation
        int[] indices;
        indices = new int[matrix.length];
        inverse = new double[matrix.length][matrix.length];
        tempMatrix = new double[matrix.length][matrix.length];
        for (int i = 0; i < indices.length; i++)
            tempMatrix[i][i] = 1;
        // The argument is overwritten with its factors here, so a caller that needs the original
        // must pass a copy.
        luDecompose(matrix, indices);
        // Forward substitution applies the unit-lower factor to the identity rows, following the
        // pivot order.
        for (int k = 0; k < matrix.length - 1; k++) {
            for (int i = k + 1; i < matrix.length; i++) {
                for (int j = 0; j < matrix.length; j++) {
                    tempMatrix[indices[i]][j] -= matrix[indices[i]][k] * tempMatrix[indices[k]][j];
                }
            }
        }
        for (int i = 0; i < matrix.length; i++) {
            // Back substitution for column i, starting at the last pivot row and dividing by each
            // diagonal entry of U.
            inverse[matrix.length - 1][i] =
                    tempMatrix[indices[matrix.length - 1]][i] / matrix[indices[matrix.length - 1]][matrix.length - 1];
            for (int j = matrix.length - 2; j >= 0; j--) {
                inverse[j][i] = tempMatrix[indices[j]][i];
                for (int k = j + 1; k < matrix.length; k++) {
                    inverse[j][i] -= matrix[indices[j]][k] * inverse[k][i];
                }
                inverse[j][i] /= matrix[indices[j]][j];
            }
        }
        return inverse;
    }


    //Multiply 2 matrices
    public static double[][] multiply(double[][] a, double[][] b) {
        int aRows = a.length;
        int aColumns = a[0].length;
        int bRows = b.length;
        int bColumns = b[0].length;
        // Shapes must chain, so an m×n array times an n×p array gives m×p; 2×3 by 3×4 gives 2×4.
        // Reading a[0] and b[0] means neither array may be empty.
        if (aColumns != bRows)
            throw new IllegalArgumentException
                    ("A:Rows: " + aColumns + " did not match B:Columns " + bRows + ".");
        double[][] C = new double[aRows][bColumns];
        for (int i = 0; i < aRows; i++)
            for (int j = 0; j < bColumns; j++)
                for (int k = 0; k < aColumns; k++) {
                    C[i][j] = C[i][j] + a[i][k] * b[k][j];
                }
        return C;

    }

    //Find transpose of a matrix
    public static double[][] transpose(double[][] matrix) {
        // Sizes come from the first row, so a ragged array is not handled; a 2×3 input yields 3×2.
        double[][] temp = new double[matrix[0].length][matrix.length];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[0].length; j++) {
                temp[j][i] = matrix[i][j];
            }
        }
        return temp;
    }

}
