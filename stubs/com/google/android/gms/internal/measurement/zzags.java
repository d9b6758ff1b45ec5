// Stand-in for Google Analytics for Firebase internals (play-services-measurement); plain: flags read their defaults.
package com.google.android.gms.internal.measurement;

// Flag values: b.get() gives them.
public final class zzags {
    public static final zzags b = new zzags();

    public zzags get() {
        return this;
    }

    public long A() {
        return 0L;
    }

    public long B() {
        return 0L;
    }

    public long D() {
        return 0L;
    }

    public long E() {
        return 0L;
    }

    public long G() {
        return 0L;
    }

    public long H() {
        return 0L;
    }

    public long I() {
        return 0L;
    }

    public long K() {
        return 0L;
    }

    public long M() {
        return 0L;
    }

    public long Q() {
        return 0L;
    }

    public long R() {
        return 0L;
    }

    public long S() {
        return 0L;
    }

    public long T() {
        return 0L;
    }

    public long V() {
        return 0L;
    }

    public long W() {
        return 0L;
    }

    public long Y() {
        return 0L;
    }

    public long a() {
        return 0L;
    }

    public long a0() {
        return 0L;
    }

    public long c() {
        return 0L;
    }

    public long d() {
        return 0L;
    }

    public long e() {
        return 0L;
    }

    public long f() {
        return 0L;
    }

    public long g() {
        return 0L;
    }

    public long h() {
        return 0L;
    }

    public long i() {
        return 0L;
    }

    public long j() {
        return 0L;
    }

    public long k() {
        return 0L;
    }

    public long m() {
        return 0L;
    }

    public long n() {
        return 0L;
    }

    public long o() {
        return 0L;
    }

    public long p() {
        return 0L;
    }

    public long q() {
        return 0L;
    }

    public long t() {
        return 0L;
    }

    public long u() {
        return 0L;
    }

    public long x() {
        return 0L;
    }

    public long y() {
        return 0L;
    }

    public long z() {
        return 0L;
    }

    public long zzN() {
        return 0L;
    }

    public long zza() {
        return 0L;
    }

    public long zzad() {
        return 0L;
    }

    public long zzae() {
        return 0L;
    }

    public long zzb() {
        return 0L;
    }

    public long zzc() {
        return 0L;
    }

    public long zzd() {
        return 0L;
    }

    public long zze() {
        return 0L;
    }

    public long zzg() {
        return 0L;
    }

    public long zzh() {
        return 0L;
    }

    public long zzi() {
        return 0L;
    }

    public long zzj() {
        return 0L;
    }

    public long zzk() {
        return 0L;
    }

    public long zzl() {
        return 0L;
    }

    public long zzo() {
        return 0L;
    }

    public long zzp() {
        return 0L;
    }

    public long zzs() {
        return 0L;
    }
}
