/*
 * Wraps one AvatarStatusEnum value that the constructor sets and the getter returns; the class has
 * no setter.
 */
package unnamed;

import com.meldezo.newapi.common.enums.AvatarStatusEnum;

public class AvatarHolder {

    public AvatarHolder(AvatarStatusEnum avatarStatusEnum) {
        this.avatarStatus = avatarStatusEnum;
    }

    private AvatarStatusEnum avatarStatus;

    public AvatarStatusEnum getAvatarStatus() {
        return avatarStatus;
    }
}
