// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.highlight.Highlight), which no registry
// serves: a highlighted entry; the code only clears highlights (PieChart.highlightValues(null)).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
