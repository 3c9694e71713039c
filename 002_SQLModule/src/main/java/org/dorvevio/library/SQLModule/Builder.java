package org.dorvevio.library.SQLModule;

import org.dorvevio.library.models.Role;

/**
 * Builds an access-controlled query in steps: the join, the condition for a role on a base table,
 * and the whole rewrite through getModifiedSQL.
 */
public interface Builder {
    /**
     * returns a boolean which indicates if the sql query has a where clause
     */
    boolean alreadyHasWhereClause(String sql);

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
