package unnamed;

import android.support.constraint.solver.SolverVariable;

import java.util.Arrays;

/**
 * Coefficients of the variables of a row, kept as a linked list over arrays
 * and sorted by variable index.
 */
public class LinearVariables {

    /**
     * Number of live entries in the linked list, which is not the same as the number of slots
     * used.
     */
    int currentSize = 0;
    /**
     * Capacity of the three arrays. It doubles whenever no free slot is found, for example 8, then
     * 16, then 32.
     */
    private int candidatesSize = 8;
    private SolverVariable lastAddedVariable = null;
    /**
     * Parallel arrays indexed by slot: the variable's a value, the next slot (-1 ends the list)
     * and the coefficient. Slot order is not list order.
     */
    private int[] variableIndexes = new int[candidatesSize];
    private int[] nextVariableIndexes = new int[candidatesSize];
    private float[] variableCoefficients = new float[candidatesSize];
    /**
     * Head slot of the list, which is kept in ascending order of a; -1 means the list is empty.
     */
    private int variablesStartIndex = -1;
    /**
     * While not compact, this is the highest slot appended so far; once compact, it is the slot
     * freed most recently.
     */
    private int variablesEndIndex = -1;
    /**
     * Becomes true once the table is full; after that, new entries reuse freed slots instead of
     * being appended.
     */
    private boolean isCurrentlyCompact = false;
    private final LinearRow row;
    private final SolverCache solverCache;

    LinearVariables(LinearRow row, SolverCache cache) {
        this.row = row;
        this.solverCache = cache;
    }

    /**
     * Sets the coefficient of a variable in the row; a coefficient of 0
     * removes the variable
     *
     * @param variableToAdd Variable to Add
     * @param coefficient   the coefficient of the variable
     */
    public final void add(SolverVariable variableToAdd, float coefficient) {

        // A zero coefficient removes the variable, so add never stores a zero entry.
        if (coefficient == 0) {
            removeVariable(variableToAdd);
            return;
        }

        // An empty list always restarts at slot 0.
        if (variablesStartIndex == -1) {
            variablesStartIndex = 0;
            variableCoefficients[variablesStartIndex] = coefficient;
            variableIndexes[variablesStartIndex] = variableToAdd.a;
            nextVariableIndexes[variablesStartIndex] = -1;
            currentSize++;
            if (!isCurrentlyCompact) {
                variablesEndIndex++;
            }
            return;
        }

        // First we need to handle if the variable is already here
        // (we return if it's found and updated)
        int index = variablesStartIndex;
        int previousIndex = -1;
        // An existing entry only has its coefficient overwritten and keeps its place.
        // previousIndex ends at the last node with a smaller a, which is where a new node goes to
        // keep the list sorted.
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            if (variableIndexes[index] == variableToAdd.a) {
                variableCoefficients[index] = coefficient;
                return;
            }
            if (variableIndexes[index] < variableToAdd.a) {
                previousIndex = index;
            }
            index = nextVariableIndexes[index];
        }

        // Not in the lookup table, so add it:
        // first, find a new spot for the index:
        int targetIndex = variablesEndIndex + 1;
        if (isCurrentlyCompact) {
            if (variableIndexes[variablesEndIndex] == -1) {
                targetIndex = variablesEndIndex;
            } else {
                targetIndex = variableIndexes.length;
            }
        }
        // A free slot can exist only while currentSize is below capacity.
        if (targetIndex >= variableIndexes.length && currentSize < variableIndexes.length) {
            for (int i = 0; i < variableIndexes.length; i++) {
                if (variableIndexes[i] == -1) {
                    targetIndex = i;
                    break;
                }
            }
        }
        // Growing keeps every slot and link. The new entry takes the first new slot, so going from
        // 8 to 16 puts it at slot 8.
        if (targetIndex >= variableIndexes.length) { // no more places available in the table, so expand:
            targetIndex = variableIndexes.length;
            candidatesSize *= 2;
            isCurrentlyCompact = false;
            variablesEndIndex = targetIndex - 1;
            variableCoefficients = Arrays.copyOf(variableCoefficients, candidatesSize);
            variableIndexes = Arrays.copyOf(variableIndexes, candidatesSize);
            nextVariableIndexes = Arrays.copyOf(nextVariableIndexes, candidatesSize);
        }
        // Add the variable to the new spot:
        variableIndexes[targetIndex] = variableToAdd.a;
        variableCoefficients[targetIndex] = coefficient;

        // now add the "linked list" part:
        if (previousIndex != -1) {
            nextVariableIndexes[targetIndex] = nextVariableIndexes[previousIndex];
            nextVariableIndexes[previousIndex] = targetIndex;
        } else {
            nextVariableIndexes[targetIndex] = variablesStartIndex;
            variablesStartIndex = targetIndex;
        }

        currentSize++;
        if (!isCurrentlyCompact) {
            variablesEndIndex++;
        }
        if (currentSize >= variableIndexes.length) {
            isCurrentlyCompact = true;
        }
        if (variablesEndIndex >= variableIndexes.length) {
            isCurrentlyCompact = true;
            variablesEndIndex = variableIndexes.length - 1;
        }
    }

    /**
     * Adds coefficient to the stored value, inserting the variable if it is absent. A zero delta
     * does nothing.
     */
    public final void addToCoefficient(SolverVariable variableToAdd, float coefficient) {
        if (coefficient == 0) {
            return;
        }
        if (variablesStartIndex == -1) {
            variablesStartIndex = 0;
            variableCoefficients[variablesStartIndex] = coefficient;
            variableIndexes[variablesStartIndex] = variableToAdd.a;
            nextVariableIndexes[variablesStartIndex] = -1;
            currentSize++;
            if (!isCurrentlyCompact) {
                variablesEndIndex++;
            }
            return;
        }

        // First we need to handle if the variable is already here
        // (we return if it's found and updated)
        int index = variablesStartIndex;
        int previousIndex = -1;

        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            int idx = variableIndexes[index];
            // Found the variable, we just add/remove the coefficient to it:
            if (idx == variableToAdd.a) {
                // add the coefficient
                variableCoefficients[index] += coefficient;
                // Only an exact 0 unlinks the entry and calls b(row) on the variable. A small
                // leftover such as 1e-7 stays in the list.
                if (variableCoefficients[index] == 0) {
                    if (index == variablesStartIndex) {
                        variablesStartIndex = nextVariableIndexes[index];
                    } else {
                        nextVariableIndexes[previousIndex] = nextVariableIndexes[index];
                    }

                    solverCache.variables[idx].b(row);

                    if (isCurrentlyCompact) {
                        variablesEndIndex = index;
                    }

                    currentSize--;
                }
                return;
            }
            if (variableIndexes[index] < variableToAdd.a) {
                previousIndex = index; // update the previous index (used for sorted lookup purposes)
            }
            index = nextVariableIndexes[index]; // go to next index
        }

        // Not in the lookup table, so add it:
        // first, find a new spot for the index:
        int targetIndex = variablesEndIndex + 1;
        if (isCurrentlyCompact) {
            if (variableIndexes[variablesEndIndex] == -1) {
                targetIndex = variablesEndIndex;
            } else {
                targetIndex = variableIndexes.length;
            }
        }
        if (targetIndex >= variableIndexes.length && currentSize < variableIndexes.length) {
            for (int i = 0; i < variableIndexes.length; i++) {
                if (variableIndexes[i] == -1) {
                    targetIndex = i;
                    break;
                }
            }
        }
        if (targetIndex >= variableIndexes.length) { // no more places available in the table, so expand:
            targetIndex = variableIndexes.length;
            candidatesSize *= 2;
            isCurrentlyCompact = false;
            variablesEndIndex = targetIndex - 1;
            variableCoefficients = Arrays.copyOf(variableCoefficients, candidatesSize);
            variableIndexes = Arrays.copyOf(variableIndexes, candidatesSize);
            nextVariableIndexes = Arrays.copyOf(nextVariableIndexes, candidatesSize);
        }
        // Add the variable to the new spot:
        variableIndexes[targetIndex] = variableToAdd.a;
        variableCoefficients[targetIndex] = coefficient;

        // now add the "linked list" part:
        if (previousIndex != -1) {
            nextVariableIndexes[targetIndex] = nextVariableIndexes[previousIndex];
            nextVariableIndexes[previousIndex] = targetIndex;
        } else {
            nextVariableIndexes[targetIndex] = variablesStartIndex;
            variablesStartIndex = targetIndex;
        }

        currentSize++;
        if (!isCurrentlyCompact) {
            variablesEndIndex++;
        }
        // Once the end passes the last slot, the table counts as compact and the end index is
        // clamped back into range.
        if (variablesEndIndex >= variableIndexes.length) {
            isCurrentlyCompact = true;
            variablesEndIndex = variableIndexes.length - 1;
        }
    }

    /**
     * Remove the variable from the row.
     *
     * @param variable The variable to remove
     * @return the coefficient the variable had, 0 if not found
     */
    public final float removeVariable(SolverVariable variable) {
        if (lastAddedVariable == variable) {
            lastAddedVariable = null;
        }
        if (variablesStartIndex == -1) {
            return 0;
        }
        int index = variablesStartIndex;
        int previousIndex = -1;

        // Here previousIndex is always the true predecessor, which is needed to relink the list
        // around the removed node.
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            int idx = variableIndexes[index];
            if (idx == variable.a) {
                if (index == variablesStartIndex) {
                    variablesStartIndex = nextVariableIndexes[index];
                } else {
                    nextVariableIndexes[previousIndex] = nextVariableIndexes[index];
                }

                solverCache.variables[idx].b(row);

                currentSize--;
                // The slot is marked -1 so the free-slot search can reuse it. Its coefficient is
                // left in place and returned below.
                variableIndexes[index] = -1;
                if (isCurrentlyCompact) {
                    variablesEndIndex = index;
                }
                return variableCoefficients[index];
            }
            previousIndex = index;
            index = nextVariableIndexes[index];
        }
        return 0;
    }

    /**
     * Clear the variables (i.e. the row will be empty after this call)
     * Note that this will not call the {@link SolverVariable#b(LinearRow)}
     * method in the variables (we do not want to remove them)
     */
    public final void clear() {
        // The array contents are left in place; the next add starts writing again at slot 0.
        variablesStartIndex = -1;
        variablesEndIndex = -1;
        isCurrentlyCompact = false;
        currentSize = 0;
    }

    /**
     * Contains the variable
     *
     * @param v the variable to test
     * @return true if the variable is in the row
     */
    final boolean contains(SolverVariable v) {
        int index = variablesStartIndex;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            if (variableIndexes[index] == v.a) {
                return true;
            }
            index = nextVariableIndexes[index];
        }
        return false;
    }

    void negate() {
        int index = variablesStartIndex;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            variableCoefficients[index] *= -1;
            index = nextVariableIndexes[index];
        }
    }

    /**
     * value must not be 0, or every coefficient becomes infinite or NaN.
     */
    void divideAll(float value) {
        int index = variablesStartIndex;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            variableCoefficients[index] /= value;
            index = nextVariableIndexes[index];
        }
    }

    /**
     * Calls a(definition) on every variable of this row, in ascending order of a.
     */
    void updateFromRow(LinearRow definition) {
        int index = variablesStartIndex;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            SolverVariable variable = solverCache.variables[variableIndexes[index]];
            variable.a(definition);
            index = nextVariableIndexes[index];
        }
    }

    /**
     * Coefficients within 0.001 of zero are written back as 0 but stay in the list, so -0.0005
     * becomes 0 while -0.002 is kept. An unrestricted variable with a negative coefficient is
     * returned at once. Otherwise the first nonzero unrestricted variable is returned, then the
     * restricted variable with a negative coefficient and the smallest c, and null if there is
     * none.
     */
    SolverVariable pickPivot() {
        SolverVariable v = null;
        int index = variablesStartIndex;
        SolverVariable restrictedVariable = null;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            float value = variableCoefficients[index];
            if (value < 0) {
                if (value > -0.001F) {
                    variableCoefficients[index] = 0;
                    value = 0;
                }
            } else {
                if (value < 0.001F) {
                    variableCoefficients[index] = 0;
                    value = 0;
                }
            }
            if (value != 0) {
                SolverVariable candidate = solverCache.variables[variableIndexes[index]];
                if (candidate.f == SolverVariable.Type.UNRESTRICTED) {
                    if (value < 0) {
                        return candidate;
                    }
                    if (v == null) {
                        v = candidate;
                    }
                } else {
                    // Among restricted variables with a negative coefficient, keep the one with the smallest c:
                    if (value < 0) {
                        if (restrictedVariable == null || candidate.c < restrictedVariable.c) {
                            restrictedVariable = candidate;
                        }
                    }
                }
            }
            index = nextVariableIndexes[index];
        }
        if (v != null) {
            // An unrestricted variable is preferred over any restricted one.
            return v;
        }
        return restrictedVariable;
    }

    /**
     * Replaces row.variable by the terms of row, scaled by its coefficient here. For example,
     * coefficient 2 and row terms {y:1, z:-1} with constant 3 add y:2 and z:-2, and add 6 to
     * linearRow.constant.
     */
    void substitute(LinearRow linearRow, LinearRow row) {
        int index = variablesStartIndex;
        int i = 0;
        while ((index != -1) && (i < currentSize)) {
            if (variableIndexes[index] == row.variable.a) {
                float value = variableCoefficients[index];
                // The entry is removed before merging, so the scaled terms cannot combine with the
                // entry being replaced.
                removeVariable(row.variable);
                LinearVariables rowVariables = row.variables;
                int rowIndex = rowVariables.variablesStartIndex;
                for (int j = 0; (rowIndex != -1) && (j < rowVariables.currentSize); j++) {
                    addToCoefficient(solverCache.variables[rowVariables.variableIndexes[rowIndex]], rowVariables.variableCoefficients[rowIndex] * value);
                    rowIndex = rowVariables.nextVariableIndexes[rowIndex];
                }
                linearRow.constant += row.constant * value;
                row.variable.b(linearRow);

                // the list changed, scan again from the start
                index = variablesStartIndex;
                i = 0;
                continue;
            }
            index = nextVariableIndexes[index];
            i++;
        }
    }

    /**
     * Replaces every variable whose b is not -1 by tableauRows[b], scaled by its coefficient; a
     * row with isSimpleDefinition adds only its constant. The scan restarts after each replacement
     * and ends only when no such variable remains.
     */
    void substituteAll(final LinearRow definition, final LinearRow[] tableauRows) {
        int index = variablesStartIndex;
        int i = 0;
        while ((index != -1) && (i < currentSize)) {
            SolverVariable variable = solverCache.variables[variableIndexes[index]];
            if (variable.b != -1) {
                float value = variableCoefficients[index];
                removeVariable(variable);
                LinearRow tableauRow = tableauRows[variable.b];
                if (!tableauRow.isSimpleDefinition) {
                    LinearVariables rowVariables = tableauRow.variables;
                    int rowIndex = rowVariables.variablesStartIndex;
                    for (int j = 0; (rowIndex != -1) && (j < rowVariables.currentSize); j++) {
                        addToCoefficient(solverCache.variables[rowVariables.variableIndexes[rowIndex]], rowVariables.variableCoefficients[rowIndex] * value);
                        rowIndex = rowVariables.nextVariableIndexes[rowIndex];
                    }
                }
                definition.constant += tableauRow.constant * value;
                tableauRow.variable.b(definition);

                // the list changed, scan again from the start
                index = variablesStartIndex;
                i = 0;
                continue;
            }
            index = nextVariableIndexes[index];
            i++;
        }
    }

    /**
     * position counts along the sorted list, not along array slots. An out-of-range position gives
     * null here and 0 in getCoefficientAt.
     */
    final SolverVariable getVariableAt(int position) {
        int index = variablesStartIndex;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            if (i == position) {
                return solverCache.variables[variableIndexes[index]];
            }
            index = nextVariableIndexes[index];
        }
        return null;
    }

    final float getCoefficientAt(int position) {
        int index = variablesStartIndex;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            if (i == position) {
                return variableCoefficients[index];
            }
            index = nextVariableIndexes[index];
        }
        return 0;
    }

    /**
     * Returns the coefficient associated with a variable, 0 if not found
     *
     * @param v the variable to test
     * @return value associated with the variable, 0 if not found
     */
    public final float getCoefficient(SolverVariable v) {
        int index = variablesStartIndex;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            if (variableIndexes[index] == v.a) {
                return variableCoefficients[index];
            }
            index = nextVariableIndexes[index];
        }
        return 0;
    }

    @Override
    public String toString() {
        String str = "";
        int index = variablesStartIndex;
        for (int i = 0; (index != -1) && (i < currentSize); i++) {
            str += " -> ";
            str += variableCoefficients[index] + " : ";
            str += solverCache.variables[variableIndexes[index]];
            index = nextVariableIndexes[index];
        }
        return str;
    }
}
