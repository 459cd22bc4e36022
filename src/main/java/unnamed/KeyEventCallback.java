/*
 * Function object whose invoke behaves in one of three ways, chosen by a kind fixed at
 * construction. Kind 1 turns a hardware KeyEvent into a result. A typed key gives a character, and
 * a pending dead-key accent is combined with the next key. Otherwise the modifiers and key pick a
 * numbered editing command through up to three lookup tables. That command runs against a
 * selection snapshot of the receiver's current value, any changed text or selection is reported,
 * and invoke returns whether the key was consumed. Kind 0 passes a state object to the receiver's
 * p0, and every other kind maps the item through ni6.a.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class KeyEventCallback extends sz1 implements fz1 {
    /**
     * Picks the branch in invoke: 0 and 1 have cases, and any other value maps the item through
     * ni6.a.
     */
    public final int kind;

    public KeyEventCallback(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        // The arguments reach super in a different order from this constructor's parameter list,
        // and the last parameter is kept here as kind instead.
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ez1 state = (ez1) obj;
                li3 pending = ((ud) this.receiver).p0;
                // b is called with the state only when j returns false for it.
                if (!pending.j(state)) {
                    pending.b(state);
                    break;
                }
                break;
            case 1:
                KeyEvent keyEvent = ((ip2) obj).a;
                gd5 input = (gd5) this.receiver;
                ze5 selectionState = input.f;
                boolean editable = input.d;
                boolean handled = true;
                pk0 textCommand = null;
                // Only key-down events (action 0) whose unicode character is not an ISO control
                // character can produce text.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    l11 combiner = input.i;
                    combiner.getClass();
                    Integer codePoint = null;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    // getUnicodeChar sets the high bit for a combining accent, and masking with
                    // Integer.MAX_VALUE keeps the accent code itself. That key press produces no
                    // text.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // Dead key: keep the accent to combine with the next character
                        combiner.a = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        Integer num = combiner.a;
                        if (num != null) {
                            combiner.a = null;
                            // The stored accent is cleared first, so it applies to one key only.
                            // getDeadChar returns 0 when the accent and this character have no
                            // combined form; the plain character is then used and the accent is
                            // dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(num.intValue(), unicodeChar);
                            if (deadChar != 0) {
                                codePoint = Integer.valueOf(deadChar);
                            }
                            if (codePoint == null) {
                                codePoint = Integer.valueOf(unicodeChar);
                            }
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    // The code point becomes a string of one char, or two chars for a
                    // supplementary code point.
                    textCommand = codePoint != null
                            ? new pk0(new StringBuilder().appendCodePoint(codePoint.intValue()).toString(), 1)
                            : null;
                }
                if (textCommand != null) {
                    // Typed text is applied only in an editable field, and then selectionState.a
                    // is cleared; in a read-only field the key is reported as not handled.
                    if (editable) {
                        input.a(f20.I(textCommand));
                        selectionState.a = null;
                    } else {
                        handled = false;
                    }
                } else if (kp2.E(keyEvent) == 2) {
                    input.j.getClass();
                    // Up to three tables are consulted, each only when the previous one returned
                    // 0: first input.j's table, then rp2.a's, then the fallback block.
                    int command;
                    // Shift+Alt is tested before Alt alone, so a key held with both modifiers
                    // never reaches the Alt-only mapping.
                    if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
                        long key = l17.b(keyEvent.getKeyCode());
                        if (xo2.a(key, a93.i)) {
                            command = 41;
                        } else if (xo2.a(key, a93.j)) {
                            command = 42;
                        } else if (xo2.a(key, a93.k)) {
                            command = 33;
                        } else if (xo2.a(key, a93.l)) {
                            command = 34;
                        } else {
                            command = 0;
                        }
                    } else if (keyEvent.isAltPressed()) {
                        long key = l17.b(keyEvent.getKeyCode());
                        if (xo2.a(key, a93.i)) {
                            command = 9;
                        } else if (xo2.a(key, a93.j)) {
                            command = 10;
                        } else if (xo2.a(key, a93.k)) {
                            command = 15;
                        } else if (xo2.a(key, a93.l)) {
                            command = 16;
                        } else {
                            command = 0;
                        }
                    } else {
                        command = 0;
                    }
                    if (command == 0) {
                        yn1 mapping = rp2.a;
                        mapping.getClass();
                        // Shift+Ctrl matches only keys a93.i to a93.l here; other Shift+Ctrl keys
                        // fall through to the third table.
                        if (keyEvent.isShiftPressed() && keyEvent.isCtrlPressed()) {
                            long key = l17.b(keyEvent.getKeyCode());
                            if (xo2.a(key, a93.i)) {
                                command = 35;
                            } else if (xo2.a(key, a93.j)) {
                                command = 36;
                            } else if (xo2.a(key, a93.k)) {
                                command = 38;
                            } else if (xo2.a(key, a93.l)) {
                                command = 37;
                            } else {
                                command = 0;
                            }
                        } else if (keyEvent.isCtrlPressed()) {
                            // One key gives different commands by modifier: a93.i gives 4 with
                            // Ctrl, 35 with Shift+Ctrl, 9 with Alt, 41 with Shift+Alt, 27 with
                            // Shift and 1 with none.
                            long key = l17.b(keyEvent.getKeyCode());
                            if (xo2.a(key, a93.i)) {
                                command = 4;
                            } else if (xo2.a(key, a93.j)) {
                                command = 3;
                            } else if (xo2.a(key, a93.k)) {
                                command = 6;
                            } else if (xo2.a(key, a93.l)) {
                                command = 5;
                            } else if (xo2.a(key, a93.c)) {
                                command = 20;
                            } else if (xo2.a(key, a93.t)) {
                                command = 23;
                            } else if (xo2.a(key, a93.s)) {
                                command = 22;
                            } else if (xo2.a(key, a93.h)) {
                                command = 43;
                            } else {
                                command = 0;
                            }
                        } else if (keyEvent.isShiftPressed()) {
                            long key = l17.b(keyEvent.getKeyCode());
                            if (xo2.a(key, a93.o)) {
                                command = 41;
                            } else if (xo2.a(key, a93.p)) {
                                command = 42;
                            } else {
                                command = 0;
                            }
                        } else if (keyEvent.isAltPressed()) {
                            long key = l17.b(keyEvent.getKeyCode());
                            if (xo2.a(key, a93.s)) {
                                command = 24;
                            } else if (xo2.a(key, a93.t)) {
                                command = 25;
                            } else {
                                command = 0;
                            }
                        } else {
                            command = 0;
                        }
                        if (command == 0) {
                            Object fallback = mapping.b;
                            int i = qp2.c;
                            // Ctrl+Shift with a93.g gives 47, the same command as Ctrl with a93.e.
                            if (keyEvent.isCtrlPressed() && keyEvent.isShiftPressed()) {
                                if (xo2.a(l17.b(keyEvent.getKeyCode()), a93.g)) {
                                    command = 47;
                                } else {
                                    command = 0;
                                }
                            } else if (keyEvent.isCtrlPressed()) {
                                // This branch reads the key through kp2.x, while the other
                                // branches apply l17.b to the key code.
                                long key = kp2.x(keyEvent);
                                if (xo2.a(key, a93.b) || xo2.a(key, a93.q)) {
                                    command = 17;
                                } else if (xo2.a(key, a93.d)) {
                                    command = 18;
                                } else if (xo2.a(key, a93.f)) {
                                    command = 19;
                                } else if (xo2.a(key, a93.a)) {
                                    command = 26;
                                } else if (xo2.a(key, a93.e)) {
                                    command = 47;
                                } else if (xo2.a(key, a93.g)) {
                                    command = 46;
                                } else {
                                    command = 0;
                                }
                            } else if (keyEvent.isCtrlPressed()) {
                                command = 0;
                            } else if (keyEvent.isShiftPressed()) {
                                long key = l17.b(keyEvent.getKeyCode());
                                if (xo2.a(key, a93.i)) {
                                    command = 27;
                                } else if (xo2.a(key, a93.j)) {
                                    command = 28;
                                } else if (xo2.a(key, a93.k)) {
                                    command = 29;
                                } else if (xo2.a(key, a93.l)) {
                                    command = 30;
                                } else if (xo2.a(key, a93.m)) {
                                    command = 31;
                                } else if (xo2.a(key, a93.n)) {
                                    command = 32;
                                } else if (xo2.a(key, a93.o)) {
                                    command = 39;
                                } else if (xo2.a(key, a93.p)) {
                                    command = 40;
                                } else if (xo2.a(key, a93.q)) {
                                    command = 18;
                                } else {
                                    command = 0;
                                }
                            } else {
                                long key = l17.b(keyEvent.getKeyCode());
                                if (xo2.a(key, a93.i)) {
                                    command = 1;
                                } else if (xo2.a(key, a93.j)) {
                                    command = 2;
                                } else if (xo2.a(key, a93.k)) {
                                    command = 11;
                                } else if (xo2.a(key, a93.l)) {
                                    command = 12;
                                } else if (xo2.a(key, a93.m)) {
                                    command = 13;
                                } else if (xo2.a(key, a93.n)) {
                                    command = 14;
                                } else if (xo2.a(key, a93.o)) {
                                    command = 7;
                                } else if (xo2.a(key, a93.p)) {
                                    command = 8;
                                } else if (xo2.a(key, a93.r)) {
                                    command = 44;
                                } else if (xo2.a(key, a93.s)) {
                                    command = 20;
                                } else if (xo2.a(key, a93.t)) {
                                    command = 21;
                                } else if (xo2.a(key, a93.u)) {
                                    command = 18;
                                } else if (xo2.a(key, a93.v)) {
                                    command = 19;
                                } else if (xo2.a(key, a93.w)) {
                                    command = 17;
                                } else if (xo2.a(key, a93.x)) {
                                    command = 45;
                                } else {
                                    command = 0;
                                }
                            }
                        }
                    }
                    if (command != 0) {
                        // Commands of the second group change the text and run only when the field is editable
                        int changesText;
                        // Every command the tables above can produce is listed in one of the two
                        // groups, so none of them reaches the default branch, whose throw null
                        // raises a NullPointerException.
                        switch (command) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                changesText = 0;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                changesText = 1;
                                break;
                            default:
                                throw null;
                        }
                        // Commands of the first group run in any field. Commands of the second
                        // group run only when the field is editable; otherwise the key is left
                        // unhandled.
                        if (changesText == 0 || editable) {
                            // consumed starts true and is handed to the action, so the handled
                            // result is whatever value the action leaves in it.
                            ua4 consumed = new ua4(0);
                            consumed.a = true;
                            p94 action = new p94(command, input, consumed);
                            yd5 value = input.c;
                            // The action works on a snapshot built from the current value input.c,
                            // not on that value itself, and the results are read back from the
                            // snapshot afterwards.
                            id5 selection = new id5(value, input.g, input.a.d(), selectionState);
                            action.invoke(selection);
                            boolean sameSelection = af5.a(selection.f, value.b);
                            gl text = selection.g;
                            // input.k is called only when the selection or the text differs from
                            // the value the snapshot started from. An action that changes neither
                            // calls nothing, though the tracker is still flagged.
                            if (!sameSelection || !nk2.o(text, value.a)) {
                                input.k.invoke(yd5.a(value, text, selection.f, 4));
                            }
                            fq5 tracker = input.h;
                            // When a tracker exists, tracker.e is set after any command runs,
                            // whether or not it changed anything.
                            if (tracker != null) {
                                tracker.e = true;
                            }
                            handled = consumed.a;
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // Kind 1 returns a Boolean; kind 0 leaves the switch and returns nq5.a.
                return Boolean.valueOf(handled);
            default:
                pu6 item = (pu6) obj;
                ((ni6) this.receiver).getClass();
                // If the receiver is null, the getClass call throws NullPointerException before
                // ni6.a runs.
                return ni6.a(item);
        }
        return nq5.a;
    }
}
