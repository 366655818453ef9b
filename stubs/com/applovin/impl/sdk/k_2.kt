// Stand-in for an AppLovin SDK internal (its SDK core object): nothing of it is used here.
package com.applovin.impl.sdk

class k_2
