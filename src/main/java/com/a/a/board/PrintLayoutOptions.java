package com.a.a.board;

/**
 * Layout choices of the design print: the image option (0 fits the image in one page, 1 prints it
 * at actual size over as many pages as it needs) and the alignments on the page. The alignments are
 * the PageSetupDialog combo indices: horizontal 0 left, 1 right, 2 center; vertical 0 top, 1
 * bottom, 2 center.
 */
public final class PrintLayoutOptions
{
    private byte imageOption = 0;
    private byte horizontalAlignment = 0;
    private byte verticalAlignment = 0;

    public final byte getImageOption()
    {
        return imageOption;
    }

    public final void setImageOption(byte option)
    {
        imageOption = option;
    }

    public final byte getHorizontalAlignment()
    {
        return horizontalAlignment;
    }

    public final void setHorizontalAlignment(byte alignment)
    {
        horizontalAlignment = alignment;
    }

    public final byte getVerticalAlignment()
    {
        return verticalAlignment;
    }

    public final void setVerticalAlignment(byte alignment)
    {
        verticalAlignment = alignment;
    }

    /**
     * The tile mode of ImagePrintFrame is the image option: 1 splits the image into page tiles, 0
     * shows it on one page.
     */
    public final byte getTileMode()
    {
        return imageOption;
    }
}
