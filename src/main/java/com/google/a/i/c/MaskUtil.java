/*
 * Scores a QR symbol's module grid under four penalty rules and tells which cells each of the
 * eight mask patterns covers. Every method is static and keeps no state. Each rule reads the
 * ByteMatrix through getArray() as cells[y][x], row first, and returns its own score, so the rules
 * can be evaluated in any order and summed. Only a cell value of exactly 1 counts as set in rules
 * 3 and 4; rules 1 and 2 only compare cells with each other for equality.
 */
package com.google.a.i.c;

import com.google.zxing.qrcode.encoder.ByteMatrix;

final class MaskUtil
{

    // Sum of the run penalties over rows and over columns
    static int applyMaskPenaltyRule1(ByteMatrix matrix)
    {

        // The total is the row score plus the column score, so a run is counted once in each
        // direction it lies in.
        return applyMaskPenaltyRule1Internal(matrix, true) + applyMaskPenaltyRule1Internal(matrix, false);
        
    }

    // Penalizes every run of five or more equal cells in a row (or column)
    private static int applyMaskPenaltyRule1Internal(ByteMatrix matrix, boolean horizontal)
    {
        // When horizontal is false the two sizes swap and cells are read as [j][i], so one loop
        // scores both directions.
        int outer = horizontal ? matrix.getHeight() : matrix.getWidth();
        int inner = horizontal ? matrix.getWidth() : matrix.getHeight();
        byte cells[][] = matrix.getArray();
        int penalty = 0;
        for (int i = 0; i < outer; i++)
        {
            // The first cell always leaves runLength at 1: it either differs from -1 and resets,
            // or matches -1 and increments from 0.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < inner; j++)
            {
                // Vertically, i picks the column and j walks down the rows, so j stays below
                // getHeight() and the row index still comes first, as the array needs.
                byte cell = horizontal ? cells[i][j] : cells[j][i];
                if (cell == previous)
                {
                    runLength++;
                } else
                {
                    if (runLength >= 5)
                    {
                        // A run of n cells scores 3 + (n - 5); a run of 7 adds 5. Runs shorter
                        // than 5 add nothing.
                        penalty += 3 + (runLength - 5);
                    }
                    // The differing cell starts a new run of length 1, and previous must move to
                    // it so the next cell is compared with this one and not with the old run.
                    runLength = 1;
                    previous = cell;
                }
            }

            // A run that reaches the end of the line is never closed by a differing cell, so it is
            // scored here.
            if (runLength >= 5)
            {
                penalty += 3 + (runLength - 5);
            }
        }

        return penalty;
    }

    // True when the given mask pattern applies to the cell at (x, y)
    static boolean getDataMaskBit(int pattern, int x, int y)
    {
        // Each case yields 0 exactly where the pattern applies. Pattern numbers outside 0 to 7
        // throw.
        int result;
        switch (pattern)
        {
        case 0:
            // The + binds tighter than &, so this is (y + x) & 1; (1, 2) gives 1 and does not
            // apply.
            result = y + x & 1;
            break;

        // Applies on even rows: y = 4 gives 0, y = 5 gives 1.
        case 1:
            result = y & 1;
            break;

        // Applies on columns 0, 3, 6 and so on.
        case 2:
            result = x % 3;
            break;

        // Applies on diagonals where x + y is a multiple of 3; (1, 2) gives 0 and applies.
        case 3:
            result = (y + x) % 3;
            break;

        case 4:
            // This reads ((y / 2) + (x / 3)) & 1; y = 3, x = 4 gives (1 + 1) & 1 = 0, so it
            // applies.
            result = y / 2 + x / 3 & 1;
            break;

        case 5:
            int product = y * x;
            // A product of 6 gives 0 + 0 and applies; a product of 3 gives 0 + 1 and does not.
            result = product % 3 + (product & 1);
            break;

        // Keeps only the low bit of the case 5 sum: a product of 2 gives 2 + 0 = 2, whose low bit
        // is 0, so it applies; a product of 4 gives 1 + 0 = 1 and does not.
        case 6:
            int cellProduct = y * x;
            result = (cellProduct % 3 + (cellProduct & 1)) & 1;
            break;

        // Read as ((y * x) % 3 + ((y + x) & 1)) & 1; y = 1, x = 3 gives (0 + 0) & 1 = 0 and
        // applies, while y = 1, x = 1 gives (1 + 0) & 1 = 1 and does not.
        case 7:
            result = ((y * x % 3 + (y + x & 1)) & 1);
            break;

        default:
            throw new IllegalArgumentException("Invalid mask pattern: " + pattern);
        }
        return result == 0;
        
    }

    // True when no cell in row[from, to) is set; indices outside the row are ignored
    private static boolean isWhiteHorizontal(byte row[], int from, int to)
    {
        boolean clear = true;
        for (int index = from; index < to; index++)
        {
            // Indices outside the row are skipped, so a window past either edge counts as clear.
            if (index < 0 || index >= row.length)
            {
                continue;
            }
            // Only a value of exactly 1 breaks the range; 0 and any other value count as clear,
            // and the loop stops at the first 1 it meets.
            if (row[index] == 1)
            {
                clear = false;
                break;
            }
        }

        return clear;
    }

    // True when no cell of the column in rows [from, to) is set; rows outside the matrix are ignored
    private static boolean isWhiteVertical(byte cells[][], int column, int from, int to)
    {
        boolean clear = true;
        for (int index = from; index < to; index++)
        {
            if (index < 0 || index >= cells.length)
            {
                continue;
            }
            // The caller passes a column below the width, so cells[index][column] stays in range
            // for every row index the check above lets through.
            if (cells[index][column] == 1)
            {
                clear = false;
                break;
            }
        }

        return clear;
    }

    // Penalizes every 2x2 block of equal cells
    static int applyMaskPenaltyRule2(ByteMatrix matrix)
    {
        byte cells[][] = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        // Both loops stop one short so y + 1 and x + 1 stay in range. With fewer than 2 rows or
        // columns the result is 0.
        for (int y = 0; y < height - 1; y++)
        {
            for (int x = 0; x < width - 1; x++)
            {
                byte cell = cells[y][x];
                // Blocks overlap, so a 3 by 3 square of equal cells holds four 2x2 blocks and
                // scores 12.
                if (cell == cells[y][x + 1] && cell == cells[y + 1][x] && cell == cells[y + 1][x + 1])
                {
                    count++;
                }
            }

        }

        return 3 * count;
    }

    // Penalizes 1:1:3:1:1 patterns with four clear cells on either side, in rows and columns
    static int applyMaskPenaltyRule3(ByteMatrix matrix)
    {
        byte cells[][] = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int count = 0;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                // A row match needs cells x to x + 6 to read 1, 0, 1, 1, 1, 0, 1, and either cells
                // x - 4 to x - 1 or cells x + 7 to x + 10 to hold no 1.
                byte row[] = cells[y];
                // The x + 6 < width test keeps the seven pattern reads in range. Only the
                // four-cell margins may reach past the edge, and those cells count as clear.
                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1 && (isWhiteHorizontal(row, x - 4, x) || isWhiteHorizontal(row, x + 7, x + 11)))
                {
                    count++;
                }
                // The column test mirrors the row test down column x: rows y to y + 6 must read 1,
                // 0, 1, 1, 1, 0, 1, with rows y - 4 to y - 1 or rows y + 7 to y + 10 clear, and
                // rows past either edge count as clear.
                if (y + 6 < height && cells[y][x] == 1 && cells[y + 1][x] == 0 && cells[y + 2][x] == 1 && cells[y + 3][x] == 1 && cells[y + 4][x] == 1 && cells[y + 5][x] == 0 && cells[y + 6][x] == 1 && (isWhiteVertical(cells, x, y - 4, y) || isWhiteVertical(cells, x, y + 7, y + 11)))
                {
                    count++;
                }
            }

        }

        // Every match adds 40. A row match and a column match at the same cell count twice.
        return count * 40;
    }

    // Penalizes the deviation of the share of set cells from one half
    static int applyMaskPenaltyRule4(ByteMatrix matrix)
    {
        byte cells[][] = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Only cells equal to 1 are counted as set.
        int setCount = 0;
        for (int y = 0; y < height; y++)
        {
            byte row[] = cells[y];
            for (int x = 0; x < width; x++)
            {
                if (row[x] == 1)
                {
                    setCount++;
                }
            }

        }

        int total = matrix.getHeight() * matrix.getWidth();
        // Integer steps of 10 per 5% off half; 150 of 441 set gives 1410 / 441 = 3, so 30. An
        // empty matrix makes total 0 and the division throws ArithmeticException.
        return 10 * (Math.abs(2 * setCount - total) * 10 / total);
    }
}
