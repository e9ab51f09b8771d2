/*
 * Presses the in-app calculator's keys and checks what its display shows. A fresh Calculator is
 * set up before each test, so key presses build on each other only within one test.
 */
package com.selvirel.health.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selvirel.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private Calculator calculator;

    @Before
    public void start() {
        calculator = Robolectric.setupActivity(Calculator.class);
    }

    /**
     * Clicks each key id in the given order and returns the display text afterwards.
     */
    private String press(int... keys) {
        for (int key : keys) {
            calculator.findViewById(key).performClick();
        }
        return ((TextView) calculator.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void addsDecimals() {
        // 12.5 + 7.5 must show 20, with no trailing .0.
        assertEquals("20", press(R.id.ll1, R.id.ll2, R.id.lldot, R.id.ll5, R.id.lladd,
                R.id.ll7, R.id.lldot, R.id.ll5, R.id.lleq));
    }

    @Test
    public void dividesToAFraction() {
        assertEquals("3.5", press(R.id.ll7, R.id.lldiv, R.id.ll2, R.id.lleq));
    }

    @Test
    public void operatorOnEmptyDisplayChangesNothing() {
        // Two operators on an empty display leave it empty, and the following digit and equals
        // still give 9.
        assertEquals("", press(R.id.lladd, R.id.llmul));
        assertEquals("9", press(R.id.ll9, R.id.lleq));
    }
}
