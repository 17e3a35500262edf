package com.zh.carbyticket.data.db;

public class DefaultCityDao {
}
