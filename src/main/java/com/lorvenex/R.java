package com.lorvenex;

public final class R {
    
}
