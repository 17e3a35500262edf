package com.zh.db;

public class DBM {
}
