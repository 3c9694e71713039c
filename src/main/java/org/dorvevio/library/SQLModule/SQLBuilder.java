/*
 * Restricts a SQL string by wrapping any existing WHERE condition in parentheses and appending an
 * AND or new WHERE clause, placed before the first GROUP BY, HAVING, ORDER BY or LIMIT.
 */
package org.dorvevio.library.SQLModule;

import java.util.List;

import org.dorvevio.library.models.AccessListRow;
import org.dorvevio.library.models.Role;

public class SQLBuilder implements Builder {

    public String prepareSQLAddition(List<AccessListRow> accessListRows, String primaryKey, String sqlFromSpark) throws Exception {
        // An empty list would pass a negative count to repeat.
        if (accessListRows.isEmpty()) {
            throw new Exception("No rows to access");
        }
        // The ") AND " closes the parenthesis addAtAdditionPlace opens after WHERE; two rows give
        // "id IN (?, ?)".
        return (alreadyHasWhereClause(sqlFromSpark) ? ") AND " : " WHERE ") + primaryKey + " IN (" + "?, ".repeat(accessListRows.size() - 1) + "?)";
    }

    public String returnPreparedSQL(List<AccessListRow> accessListRows, String primaryKey, String sqlFromSpark) throws Exception {
        return addAtAdditionPlace(sqlFromSpark, prepareSQLAddition(accessListRows, primaryKey, sqlFromSpark));
    }

    public boolean alreadyHasWhereClause(String sql) {
        return sql.matches("(?is).*\\bWHERE\\b.*");
    }

    public String[] splitStringOnAdditionPlace(String currentStatement) {
        // The lookahead keeps the keyword with its leading space in the second part.
        String[] parts = currentStatement.split("(?i)(?=\\s(GROUP BY|HAVING|ORDER BY|LIMIT)\\b)", 2);
        return parts.length == 2 ? parts : new String[] {currentStatement, ""};
    }

    public String addACLJoin(String sql) {
        // Inserts before the earliest clause keyword, or at the end if there is none.
        return sql.replaceFirst("(?i)(?=\\s(WHERE|GROUP BY|HAVING|ORDER BY|LIMIT)\\b)|$", " CROSS JOIN acl");
    }

    public String addACLCondition(String sql, String baseTable, Role role) {
        return addAtAdditionPlace(sql, (alreadyHasWhereClause(sql) ? ") AND " : " WHERE ") + "acl.base_table = ? AND acl.role = ?");
    }

    public String getModifiedSQL(String sql, String baseTable, Role role) {
        return addACLCondition(addACLJoin(sql), baseTable, role);
    }

    private String addAtAdditionPlace(String sql, String addition) {
        String[] parts = splitStringOnAdditionPlace(sql);
        // Example: "... WHERE a OR b LIMIT 9" becomes "... WHERE (a OR b" plus the addition plus "
        // LIMIT 9".
        return parts[0].replaceFirst("(?i)\\bWHERE\\b\\s*", "WHERE (") + addition + parts[1];
    }
}
