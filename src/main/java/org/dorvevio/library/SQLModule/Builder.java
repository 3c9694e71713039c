package org.dorvevio.library.SQLModule;

import java.util.List;

import org.dorvevio.library.models.AccessListRow;
import org.dorvevio.library.models.Role;

/***
 *
 * Builds an SQL statement with the necessary
 * additions to reduce returned rows
 *
 */

/**
 * Builds an access-controlled query in steps: the join, the condition for a role on a base table,
 * and the whole rewrite through getModifiedSQL.
 */
public interface Builder {

    /**
     * Prepare SQL Addition: Returns a prepared addition
     * for reducing returned rows from an SQL query
     */
    String prepareSQLAddition(List<AccessListRow> accessListRows, String primaryKey, String sqlFromSpark) throws Exception;

    /**
     * Returns SQL Statement with appropriate addition to ensure that
     * the user can only access rows they have been given permission to
     */
    String returnPreparedSQL(List<AccessListRow> accessListRows, String primaryKey, String sqlFromSpark) throws Exception;

    /**
     * Helper Method that checks whether the SQL Statement already has a
     * WHERE clause.
     */

    boolean alreadyHasWhereClause(String sql);

    /***
     * Splits SQL Statement at the place where the addition goes
     * to assist with mutation
     */
    String[] splitStringOnAdditionPlace(String currentStatement);

    /**
     * adds the acl join to the sql
     */
    String addACLJoin(String sql);

    /**
     * adds the acl condition for the given base table and role to the sql.
     */
    String addACLCondition(String sql, String baseTable,  Role role) throws Exception;

    /**
     * getter for the modified sql
     */
    String getModifiedSQL(String sql, String baseTable,  Role role) throws Exception;

}
