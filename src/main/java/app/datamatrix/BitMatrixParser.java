package app.datamatrix;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

/**
 * <p>This class is used to help decode images from Data Matrix Codes. It takes a {@link BitMatrix}
 * which represents the 2D matrix of bits that make up the barcode image, copies its data regions
 * into a single matrix and reads codewords from it.
 */
public final class BitMatrixParser {

    /**
     * Data regions of the symbol packed edge to edge, with the border modules around each region
     * dropped.
     */
    public final BitMatrix bits;
    /**
     * Same size as bits; readModule sets a module here for every module it reads.
     */
    public final BitMatrix visited;
    /**
     * Version found from the full symbol size; its region sizes set the layout of bits.
     */
    public final Version version;


    /**
     * @param bitMatrix {@link BitMatrix} to parse
     * @throws FormatException if the height is odd or not between 8 and 144
     */
    public BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        // Symbols handled here are square-ish with an even height from 8 to 144; anything else
        // fails before the version lookup.
        if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }

        // Needs both height and width, so a rectangular symbol gets its own version.
        version = Version.getVersionForDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
        int dataRegionHeight = version.getDataRegionSizeRows();
        int dataRegionWidth = version.getDataRegionSizeColumns();

        int symbolSizeRows = version.getSymbolSizeRows();
        int symbolSizeCols = version.getSymbolSizeColumns();

        // The matrix height must match the symbol size of the version
        if (bitMatrix.getHeight() != symbolSizeRows) {
            throw new IllegalArgumentException(
                    "Dimension of bitMarix must match the version size");
        }


        // Whole symbol rows divided by region rows; the integer division drops the border modules
        // around each region.
        int numberOfRegionsRow = symbolSizeRows / dataRegionHeight;
        int numberOfRegionsCol = symbolSizeCols / dataRegionWidth;

        // Construct a single bit matrix for the entirety of the code
        BitMatrix bits = new BitMatrix(numberOfRegionsCol * dataRegionWidth, numberOfRegionsRow * dataRegionHeight);

        for (int regionRow = 0; regionRow < numberOfRegionsRow; regionRow++) {
            int regionStartRow = regionRow * dataRegionHeight;
            for (int regionCol = 0; regionCol < numberOfRegionsCol; regionCol++) {
                int regionStartCol = regionCol * dataRegionWidth;

                // Extract the data region
                for (int rowInRegion = 0; rowInRegion < dataRegionHeight; rowInRegion++) {
                    // Each region has a one-module border on every side, so regions are
                    // dataRegionHeight + 2 apart and data starts one in. Example: region height
                    // 14, regionRow 1, rowInRegion 0 gives 1 + 16 + 0 = 17.
                    int readRow = 1 + (dataRegionHeight + 2) * regionRow + rowInRegion;
                    int writeRow = regionStartRow + rowInRegion;

                    for (int colInRegion = 0; colInRegion < dataRegionWidth; colInRegion++) {
                        // Same border skip for columns as for rows.
                        int readCol = 1 + (dataRegionWidth + 2) * regionCol + colInRegion;
                        int writeCol = regionStartCol + colInRegion;

                        // BitMatrix takes (x, y), so the column comes first.
                        if (bitMatrix.get(readCol, readRow)) {
                            bits.set(writeCol, writeRow);
                        }
                    }
                }
            }
        }

        this.bits = bits;
        // Starts with nothing set; filled as modules are read.
        this.visited = new BitMatrix(this.bits.getWidth(),this.bits.getHeight());
    }

    /**
     * <p>Reads a bit of the mapping matrix accounting for boundary wrapping and marks it as read.</p>
     *
     * @param row Row to read in the mapping matrix
     * @param col Column to read in the mapping matrix
     * @param numRows Number of rows in the mapping matrix
     * @param numColumns Number of columns in the mapping matrix
     * @return value of the given bit in the mapping matrix
     */
    public final boolean readModule(int row, int col, int numRows, int numColumns) {
        // Adjust the row and column indices based on boundary wrapping
        if (row < 0) {
            // A row above the top wraps to the bottom, and the column moves by 4 - ((numRows + 4)
            // & 7). Example: numRows 10 gives 4 - 6, so the column moves back 2.
            row += numRows;
            col += 4 - ((numRows + 4) & 0x07);
        }
        // Checked after the row step, because that step can push the column below zero.
        if (col < 0) {
            col += numColumns;
            row += 4 - ((numColumns + 4) & 0x07);
        }
        // Records the read even when the module is unset.
        visited.set(col,row);
        // Note: row-major ordering
        return bits.get(col, row);
    }

    /**
     * <p>Reads the 8 modules of a codeword placed at the given position.</p>
     *
     * @param row Row of the codeword in the mapping matrix
     * @param col Column of the codeword in the mapping matrix
     * @param numRows Number of rows in the mapping matrix
     * @param numColumns Number of columns in the mapping matrix
     * @return the codeword, first module read in the highest bit
     */
    public final int readCodeword(int row, int col, int numRows, int numColumns) {
        // Reads eight modules in a fixed shape ending at (row, col); each bit is shifted up, so
        // the first module read ends as bit 7 and the result is 0 to 255.
        int codeword = readModule(row - 2, col - 2, numRows, numColumns) ? 1 : 0;
        codeword <<= 1; // shift up
        codeword |= readModule(row - 2, col - 1, numRows, numColumns) ? 1 : 0;
        codeword <<= 1; // shift up
        codeword |= readModule(row - 1, col - 2, numRows, numColumns) ? 1 : 0;
        codeword <<= 1; // shift up
        codeword |= readModule(row - 1, col - 1, numRows, numColumns) ? 1 : 0;
        codeword <<= 1; // shift up
        codeword |= readModule(row - 1, col, numRows, numColumns) ? 1 : 0;
        codeword <<= 1; // shift up
        codeword |= readModule(row, col - 2, numRows, numColumns) ? 1 : 0;
        codeword <<= 1; // shift up
        codeword |= readModule(row, col - 1, numRows, numColumns) ? 1 : 0;
        codeword <<= 1; // shift up
        codeword |= readModule(row, col, numRows, numColumns) ? 1 : 0;
        return codeword;
    }
}
