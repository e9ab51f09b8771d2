package com.selvirel.lib;

public class CircleArray {

    public String[] input;

    public CircleArray(int length) {
        // Non-positive lengths fall back to 2, so pull always has a first and a last slot.
        int len = (length <= 0) ? 2 : length;
        this.input = new String[len];
    }

    // Shifts all elements one slot to the right and puts the value at the front.
    public void pull(String value) {
        // The last element is dropped. For example, [a,b,c] after pull(d) becomes [d,a,b] in a new
        // array.
        String[] local = input;
        input = new String[local.length];
        input[0] = local[local.length - 1];
        for (int index = 1; index < input.length; index++) {
            input[index] = local[index - 1];
        }
        input[0] = value;

    }
}
