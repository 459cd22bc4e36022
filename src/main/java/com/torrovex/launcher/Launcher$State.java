package com.torrovex.launcher;
public enum Launcher$State { NONE, WORKSPACE, APPS }
