package com.tendcloud.tenddata;

/** Stand-in for TalkingData's player account: it keeps what is set on it and records each change. */
public class TDGAAccount {
    public enum AccountType {
        ANONYMOUS, REGISTERED, SINA_WEIBO, QQ, QQ_WEIBO, ND91,
        TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8, TYPE9, TYPE10
    }

    public enum Gender { MALE, FEMALE }

    private final String accountId;
    private AccountType accountType = AccountType.ANONYMOUS;
    private String accountName;
    private int level;
    private Gender gender;
    private int age;
    private String gameServer;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Unlike TalkingData's SDK, which reports the account and each later change to its service,
     * this stub only writes one log line per call and keeps the values in the object.
     */
    public static TDGAAccount setAccount(String accountId) {
        TDGAAccount account = new TDGAAccount(accountId);
        TalkingDataGA.record("setAccount", account);
        return account;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
        TalkingDataGA.record("setAccountType", this);
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        TalkingDataGA.record("setAccountName", this);
    }

    public void setLevel(int level) {
        this.level = level;
        TalkingDataGA.record("setLevel", this);
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        TalkingDataGA.record("setGender", this);
    }

    public void setAge(int age) {
        this.age = age;
        TalkingDataGA.record("setAge", this);
    }

    public void setGameServer(String gameServer) {
        this.gameServer = gameServer;
        TalkingDataGA.record("setGameServer", this);
    }

    @Override
    public String toString() {
        return "account " + accountId + " type=" + accountType + " name=" + accountName + " level=" + level
                + " gender=" + gender + " age=" + age + " server=" + gameServer;
    }
}
