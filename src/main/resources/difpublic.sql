-- Schema difpublic of the DIF1 users model: the users and their details, keyed by user and key.
-- Sizes as in UsersFieldAttributes, UserdetailsFieldAttributes and UserdetailsIdFieldAttributes.
CREATE SCHEMA IF NOT EXISTS difpublic;

CREATE TABLE IF NOT EXISTS difpublic.users (
	userid bigint PRIMARY KEY,
	groupid numeric(5) NOT NULL,
	loginname varchar(50) NOT NULL,
	username varchar(200) NOT NULL,
	password varchar(50),
	internal boolean,
	suspension boolean,
	emailaddress varchar(100),
	externalid text
);

CREATE TABLE IF NOT EXISTS difpublic.userdetails (
	userid bigint NOT NULL REFERENCES difpublic.users,
	key varchar(50) NOT NULL,
	value varchar(300) NOT NULL,
	PRIMARY KEY (userid, key)
);
