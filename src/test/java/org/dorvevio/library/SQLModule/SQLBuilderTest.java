/*
 * Checks both rewrites end to end: an existing WHERE gets wrapped in parentheses ahead of the key
 * filter with LIMIT kept last, and an ORDER BY query gets the join and a new WHERE inserted before
 * the ordering.
 */
package org.dorvevio.library.SQLModule;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.dorvevio.library.models.AccessListRow;
import org.dorvevio.library.models.Role;
import org.junit.Test;

public class SQLBuilderTest {

    @Test
    public void returnPreparedSQL() throws Exception {
        assertEquals("SELECT * FROM t WHERE (a OR b) AND id IN (?, ?) LIMIT 9", new SQLBuilder().returnPreparedSQL(
                List.of(new AccessListRow(1), new AccessListRow(2)), "id", "SELECT * FROM t WHERE a OR b LIMIT 9"));
    }

    @Test
    public void getModifiedSQL() {
        assertEquals("SELECT * FROM t CROSS JOIN acl WHERE acl.base_table = ? AND acl.role = ? ORDER BY a",
                new SQLBuilder().getModifiedSQL("SELECT * FROM t ORDER BY a", "t", new Role("r")));
    }
}
