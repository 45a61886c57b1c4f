/*
 * Builds a goal from the solver's ERROR-typed variables, expands it through their rows, and then
 * picks a pivot from the result. initGoal resets every indexed variable's six-slot array e to a
 * single 1 at slot c and collects the ERROR ones. minimize calls it first, then adds each
 * collected variable's row coefficients into the arrays of that row's variables and appends those
 * variables to the same list. findPivotVariable reads the arrays that minimize leaves behind.
 */
package unnamed;

import android.support.constraint.solver.SolverVariable;

import java.util.ArrayList;

public class GoalSolver {
    ArrayList<SolverVariable> variables = new ArrayList<SolverVariable>();

    /**
     * Scans slots 5 down to 0 for each variable, with strength holding the highest slot seen so
     * far. A negative value is taken only while no pivot is held and its slot is at least
     * strength, and a positive value at a higher slot clears the pivot. Example: A has e[3]=-1, so
     * the pivot is A and strength is 3; B then has e[4]=2, so strength becomes 4 and the pivot
     * null.
     */
    SolverVariable findPivotVariable() {
        int ds = variables.size();
        int strength = 0;
        SolverVariable pivot = null;
        for (int i = 0; i < ds; i++) {
            SolverVariable variable = variables.get(i);
            for (int j = 5; j>= 0; j--) {
                float value = variable.e[j];
                // check negative values
                if (pivot == null && value < 0) {
                    if (j >= strength) {
                        strength = j;
                        pivot = variable;
                    }
                }
                // check positive values
                if (value > 0 && j > strength) {
                    strength = j;
                    pivot = null;
                }
            }
        }
        return pivot;
    }

    private void initGoal(EquationSystem equationSystem) {
        variables.clear();
        // Index 0 is skipped, so only indexes 1 up to columnCount-1 are reset.
        for (int i = 1; i < equationSystem.columnCount; i++) {
            SolverVariable variable = equationSystem.variableCache.indexedVariables[i];
            for (int j = 0; j < 6; j++) {
                variable.e[j] = 0;
            }
            variable.e[variable.c] = 1;
            if (variable.f == SolverVariable.Type.ERROR) {
                variables.add(variable);
            }
        }
    }

    void minimize(EquationSystem equationSystem) {
        initGoal(equationSystem);
        // vs is read once, so variables appended inside this loop are not expanded in the same
        // pass.
        int vs = this.variables.size();
        for (int i = 0; i < vs; i++) {
            SolverVariable variable = this.variables.get(i);
            if (variable.b != -1) {
                Row row = equationSystem.getRow(variable.b);
                LinearVariables variables = row.variables;
                int mSize = variables.size;
                for (int j = 0; j < mSize; j++) {
                    SolverVariable solverVariable = variables.getVariableAt(j);
                    if (solverVariable == null) {
                        continue;
                    }
                    float value = variables.getCoefficientAt(j);
                    for (int k = 0; k < 6; k++) {
                        // Adds the goal variable's array, scaled by the row coefficient, into this
                        // variable's array one slot at a time.
                        solverVariable.e[k] += (variable.e[k] * value);
                    }
                    if (!this.variables.contains(solverVariable)) {
                        this.variables.add(solverVariable);
                    }
                }
                variable.a();
            }
        }
    }

    @Override
    public String toString() {
        int vs = variables.size();
        String m = "Goal: ";
        for (int i =0; i< vs; i++) {
            m += variables.get(i).b();
        }
        return m;
    }

}
