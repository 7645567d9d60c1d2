/*
 * Checks that Bank2.fromCode maps every constant's code back to that constant, and returns null
 * for codes that no constant holds, such as 0 and 1036.
 */
package branotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Bank2Test {

    @Test
    public void everyCodeGivesItsConstantAndAnUnknownCodeGivesNull() {
        for (Bank2 bank : Bank2.values()) {
            assertEquals(bank, Bank2.fromCode(bank.getBank()));
        }
        assertEquals(Bank2.AXIS_BANK_LTD, Bank2.fromCode(1006));
        assertNull(Bank2.fromCode(1036));
        assertNull(Bank2.fromCode(0));
    }
}
