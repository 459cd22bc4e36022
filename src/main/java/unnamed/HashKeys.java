package unnamed;

/** Names Md5Hasher's log tag. Not in the first commit. */
public final class HashKeys {
}
