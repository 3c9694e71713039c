CREATE TABLE acl (base_table VARCHAR(255), role VARCHAR(255));
