/*
 * Runs a four-function calculator on top of one text display. Digit and dot keys append characters
 * to the display. An operator key parses the display into firstOperand, sets its pending flag and
 * clears the display. Equals parses the display into secondOperand and applies each pending flag
 * in the order add, subtract, multiply, divide, showing the result and clearing that flag. All the
 * handlers share the display text, the two operands and the four flags, so an operator must be
 * pressed before equals for any result to appear.
 */
package com.selvirel.health.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvirel.health.BaseActivity;
import com.selvirel.health.R;

public class Calculator extends BaseActivity {

    public TextView display;
    public LinearLayout buttonAdd,buttonSubtract,buttonMultiply,button0,button1,button2,button3,button4,button5,button6,button7,button8,button9,buttonDot,buttonEquals,buttonBackspace,buttonDivide;
    /**
     * firstOperand is set only by the operator keys, and secondOperand only by equals.
     */
    public double firstOperand, secondOperand;
    /**
     * Each operator key sets only its own flag and clears none of the others. Equals checks all
     * four and clears each one it applies.
     */
    public boolean pendingAdd, pendingSubtract, pendingMultiply, pendingDivide;
    public Vibrator vibrator;
    /**
     * Reset and recomputed on every dot press from the current display text. No other handler
     * reads it.
     */
    public boolean hasDecimalPoint=false;


    /**
     * requestWindowFeature comes before setContentView. Android rejects window features once the
     * content has been set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.calculator);



        // Every accepted key press calls vibrate(100), a 100 millisecond pulse. On Android this
        // needs the VIBRATE permission.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

        button0 = (LinearLayout) findViewById(R.id.ll0);
        button1 = (LinearLayout) findViewById(R.id.ll1);
        button2 = (LinearLayout) findViewById(R.id.ll2);
        button3 = (LinearLayout) findViewById(R.id.ll3);
        button4 = (LinearLayout) findViewById(R.id.ll4);
        button5 = (LinearLayout) findViewById(R.id.ll5);
        button6 = (LinearLayout) findViewById(R.id.ll6);
        button7 = (LinearLayout) findViewById(R.id.ll7);
        button8 = (LinearLayout) findViewById(R.id.ll8);
        button9 = (LinearLayout) findViewById(R.id.ll9);
        buttonDot = (LinearLayout) findViewById(R.id.lldot);

        buttonEquals = (LinearLayout) findViewById(R.id.lleq);

        buttonAdd = (LinearLayout) findViewById(R.id.lladd);
        buttonSubtract = (LinearLayout) findViewById(R.id.llsub);
        buttonMultiply = (LinearLayout) findViewById(R.id.llmul);
        buttonDivide = (LinearLayout) findViewById(R.id.lldiv);

        display = (TextView) findViewById(R.id.tv);
        // An empty display is the guard state. The operator, equals and backspace keys do nothing
        // on empty text, not even vibrate.
        display.setText("");


        buttonBackspace = (LinearLayout) findViewById(R.id.lliv);






        // Each digit key appends its character with no length limit and no removal of leading
        // zeros. "0" then "5" gives "05", which still parses as 5.0.
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "0");
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "1");
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "2");
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "3");
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "4");
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "5");
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "6");
            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "7");
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "8");
            }
        });

        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(100);
                Calculator.this.display.setText(Calculator.this.display.getText() + "9");
            }
        });

        // An empty display becomes "0." so the text stays parseable. Otherwise the text is scanned
        // for a '.', and one is appended only if none exists: "12" becomes "12.", while "1.5"
        // stays as it is and does not vibrate.
        buttonDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1=display.getText().toString();
                hasDecimalPoint=false;
                if(s1.length()<1) {
                    vibrator.vibrate(100);
                    Calculator.this.display.setText("0.");
                }
                else{
                    for(int j=0;j<s1.length();j++) {
                        char ch = s1.charAt(j);
                        if(ch=='.'){
                            hasDecimalPoint=true;
                        }
                    }
                    if(hasDecimalPoint==false){
                        vibrator.vibrate(100);
                        Calculator.this.display.setText(Calculator.this.display.getText() + ".");
                    }
                }
            }
        });

        // Parses the whole display as the first operand. On success it sets the add flag and
        // clears the display for the second operand. If parsing throws, the flag, the operand and
        // the text keep their earlier values. "0." parses to 0.0.
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(display.getText().toString().length()<1) {

                }
                else {
                    vibrator.vibrate(100);

                    try {
                        Calculator.this.firstOperand = Double.parseDouble("" + Calculator.this.display.getText());
                        Calculator.this.pendingAdd = true;
                        // On a TextView, setText(null) shows empty text, which puts the display
                        // back in the guard state.
                        Calculator.this.display.setText(null);
                    } catch (NumberFormatException ex) {

                    }

                }


            }
        });

        // Same flow as add, but it sets pendingSubtract.
        buttonSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(display.getText().toString().length()<1) {
                }
                else {
                    vibrator.vibrate(100);
                    try {
                        Calculator.this.firstOperand = Double.parseDouble("" + Calculator.this.display.getText());
                        Calculator.this.pendingSubtract = true;
                        Calculator.this.display.setText(null);
                    } catch (NumberFormatException ex) {

                    }
                }

            }
        });
        // Same flow as add, but it sets pendingMultiply.
        buttonMultiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(display.getText().toString().length()<1){

                }
                else {
                    vibrator.vibrate(100);

                    try {
                        Calculator.this.firstOperand = Double.parseDouble("" + Calculator.this.display.getText());
                        Calculator.this.pendingMultiply = true;
                        Calculator.this.display.setText(null);
                    } catch (NumberFormatException ex) {

                    }
                }

            }
        });
        // Same flow as add, but it sets pendingDivide. Division by zero is only met later, at
        // equals.
        buttonDivide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(display.getText().toString().length()<1) {

                }
                else {
                    vibrator.vibrate(100);

                    try {
                        Calculator.this.firstOperand = Double.parseDouble("" + Calculator.this.display.getText());
                        Calculator.this.pendingDivide = true;
                        Calculator.this.display.setText(null);
                    } catch (NumberFormatException ex) {

                    }
                }


            }
        });

        // Worked case: after 7, +, 5, firstOperand is 7.0 and secondOperand is 5.0. The sum 12.0
        // becomes "12.0", whose last two characters are ".0", so "12" is shown. For 7, /, 2 the
        // result "3.5" is shown as it is.
        buttonEquals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(display.getText().toString().length()<1) {

                }
                else {

                    vibrator.vibrate(100);

                    try {
                        // If parsing throws here, secondOperand keeps the value it had before.
                        Calculator.this.secondOperand = Double.parseDouble("" + Calculator.this.display.getText());
                    } catch (NumberFormatException ex) {

                    }

                    if (Calculator.this.pendingAdd) {
                        String x;
                        x = String.valueOf(Calculator.this.firstOperand + Calculator.this.secondOperand);
                        String s1 = null;
                        // Guards the substring below. A double's string form has at least three
                        // characters ("0.0", "NaN"), so the else branch is the one that runs.
                        if (x.length() < 2) {
                            s1 = x;
                        } else {
                            s1 = x.substring(x.length() - 2);
                        }
                        // Only a trailing ".0" is removed. Scientific forms such as "1.0E10" end
                        // in digits and are shown unchanged.
                        if (s1.contentEquals(".0")) {
                            Calculator.this.display.setText(x.substring(0, x.length() - 2));
                        } else {
                            // Re-evaluates the same sum to build the non-integer text, so it
                            // matches x.
                            Calculator.this.display.setText("" + (Calculator.this.firstOperand + Calculator.this.secondOperand));
                        }


                        Calculator.this.pendingAdd = false;
                    }
                    // Same formatting as add, applied to the difference.
                    if (Calculator.this.pendingSubtract) {
                        String x;
                        x = String.valueOf(Calculator.this.firstOperand - Calculator.this.secondOperand);
                        String s1 = null;
                        if (x.length() < 2) {
                            s1 = x;
                        } else {
                            s1 = x.substring(x.length() - 2);
                        }
                        if (s1.contentEquals(".0")) {
                            Calculator.this.display.setText(x.substring(0, x.length() - 2));
                        } else {
                            Calculator.this.display.setText("" + (Calculator.this.firstOperand - Calculator.this.secondOperand));
                        }

                        Calculator.this.pendingSubtract = false;
                    }
                    // Same formatting as add, applied to the product.
                    if (Calculator.this.pendingMultiply) {
                        String x;
                        x = String.valueOf(Calculator.this.firstOperand * Calculator.this.secondOperand);
                        String s1 = null;
                        if (x.length() < 2) {
                            s1 = x;
                        } else {
                            s1 = x.substring(x.length() - 2);
                        }
                        if (s1.contentEquals(".0")) {
                            Calculator.this.display.setText(x.substring(0, x.length() - 2));
                        } else {
                            Calculator.this.display.setText("" + Calculator.this.firstOperand * Calculator.this.secondOperand);
                        }
                        Calculator.this.pendingMultiply = false;
                    }
                    // This is double division, so dividing by zero throws nothing. It yields
                    // Infinity, -Infinity or NaN, and that text is shown.
                    if (Calculator.this.pendingDivide) {
                        String x;
                        x = String.valueOf(Calculator.this.firstOperand / Calculator.this.secondOperand);
                        String s1 = null;
                        if (x.length() < 2) {
                            s1 = x;
                        } else {
                            s1 = x.substring(x.length() - 2);
                        }
                        if (s1.contentEquals(".0")) {
                            Calculator.this.display.setText(x.substring(0, x.length() - 2));
                        } else {
                            Calculator.this.display.setText("" + (Calculator.this.firstOperand / Calculator.this.secondOperand));
                        }


                        Calculator.this.pendingDivide = false;
                    }
                }

            }
        });

        // Removes the last character. Because of the empty check, a key press on an empty display
        // changes nothing.
        buttonBackspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(display.getText().toString().length()<1) {
                }
                else {
                    vibrator.vibrate(100);

                    String s = null;
                    s = Calculator.this.display.getText().toString();
                    // The outer check has already ruled out empty text here, so substring always
                    // gets a non-negative end index.
                    if (s.length() != 0) {
                        Calculator.this.display.setText(s.substring(0, s.length() - 1));
                    }
                }
            }
        });



    }



}
