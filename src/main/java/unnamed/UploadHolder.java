package unnamed;

import com.welvilia.assistant.view.base.BaseModelImpl;
import com.welvilia.data.bean.HousePhotoBean;
import com.welvilia.data.bean.PropertyPhotoCategoryBean;
import com.welvilia.data.bean.UploadPhotoResult;
import com.welvilia.data.params.ErrorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of the photo-upload screen (UploadPhotoActivity). photoList is the grid's list: the
 * picked photos (HousePhotoBean) first, then the add tile (FooterItem) while fewer than 9 photos
 * are picked. Each photo needs a type, one of the property photo categories, before the upload.
 * The screen hears back through OnPermissionSelectListener: onPhotosChanged when the list
 * changed, onAllUploaded when every photo was uploaded, onUploadFailed when some failed (those stay
 * in the list), onUploadFinished when the compressed copies may be cleared.
 */
public class UploadHolder extends BaseModelImpl {
    private static final int MAX_PHOTOS = 9;

    @Inject
    PhotoUploader uploadRepository;

    @Inject
    ManagementDataLoader commonRepository;

    public List<Object> photoList = new ArrayList<>();
    /**
     * Set by getSelectedTypeIds: true when every picked photo has a category.
     */
    public boolean typesSelected;

    private ArrayList<PropertyPhotoCategoryBean> categories = new ArrayList<>();
    private OnPermissionSelectListener listener;
    /**
     * The category index last picked, with which the type list opens next time; -1 before any.
     */
    private int typeIndex = -1;

    public UploadHolder() {
    }

    /**
     * Loads the photo categories the types are picked from.
     */
    @Override
    public void doMainBusiness() {
        commonRepository.getPropertyPhotoCategories(
                new LoadingDataProvider<ArrayList<PropertyPhotoCategoryBean>>(getDialogStatusObs(), getApiStatusLv()) {
                    @Override
                    public void onSuccess(ArrayList<PropertyPhotoCategoryBean> data) {
                        categories = data;
                    }

                    @Override
                    public void onEmpty(String msg) {
                    }
                });
    }

    public void setListener(OnPermissionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The bottom sheet's entries: index 0 the camera, 1 the album.
     */
    public List<String> getSourceOptions() {
        return Arrays.asList("相机", "相册");
    }

    /**
     * Adds the taken or picked images after the photos already there, up to 9 photos; the add tile
     * stays last while there is room for more.
     */
    public void addAlbumFiles(ArrayList<String> paths) {
        List<HousePhotoBean> photos = getPhotos();
        for (String path : paths) {
            if (photos.size() >= MAX_PHOTOS) {
                break;
            }
            HousePhotoBean photo = new HousePhotoBean();
            photo.setPhotoPath(path);
            photos.add(photo);
        }
        resetList(photos);
        if (listener != null) {
            listener.onPhotosChanged();
        }
    }

    /**
     * The result of the type list: index is the picked category, position the photo's place in the
     * grid, type the category's name.
     */
    public void updatePhotoType(int index, int position, String type) {
        if (position < 0 || position >= photoList.size() || !(photoList.get(position) instanceof HousePhotoBean)) {
            return;
        }
        typeIndex = index;
        ((HousePhotoBean) photoList.get(position)).setPhotoType(type);
        if (listener != null) {
            listener.onPhotosChanged();
        }
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public ArrayList<String> getTypeNames() {
        ArrayList<String> names = new ArrayList<>();
        for (PropertyPhotoCategoryBean category : categories) {
            names.add(category.getCnName());
        }
        return names;
    }

    /**
     * The category id of each picked photo, in grid order, found by the type name it shows. A
     * photo whose type is no category's name leaves typesSelected false.
     */
    public ArrayList<Long> getSelectedTypeIds() {
        ArrayList<Long> ids = new ArrayList<>();
        typesSelected = true;
        for (HousePhotoBean photo : getPhotos()) {
            PropertyPhotoCategoryBean category = findCategory(photo.getPhotoType());
            if (category == null) {
                typesSelected = false;
            } else {
                ids.add(category.getCategoryId());
            }
        }
        return ids;
    }

    /**
     * Uploads all picked photos in one request. The photos the server reports as stored leave the
     * list; when none is left the screen closes (onAllUploaded), otherwise the failed ones stay to
     * be sent again (onUploadFailed).
     */
    public void uploadPhotos(String houseUUID, ArrayList<Long> categoryIds) {
        final List<HousePhotoBean> photos = getPhotos();
        uploadRepository.uploadPhotos(houseUUID, categoryIds, photos,
                new LoadingDataProvider<List<UploadPhotoResult>>(getDialogStatusObs()) {
                    @Override
                    public void onSuccess(List<UploadPhotoResult> results) {
                        List<HousePhotoBean> failed = new ArrayList<>(photos);
                        for (UploadPhotoResult result : results) {
                            Integer index = result.getIndex();
                            if (Boolean.TRUE.equals(result.getStatuts()) && index != null
                                    && index >= 0 && index < photos.size()) {
                                failed.remove(photos.get(index));
                            }
                        }
                        resetList(failed);
                        if (listener == null) {
                            return;
                        }
                        if (failed.isEmpty()) {
                            listener.onAllUploaded();
                        } else {
                            listener.onUploadFailed();
                        }
                    }

                    @Override
                    public void onEmpty(String msg) {
                    }

                    /**
                     * A failed request stored none: all photos stay, and the screen asks to send
                     * them again.
                     */
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        if (listener != null) {
                            listener.onUploadFailed();
                            listener.onUploadFinished();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (listener != null) {
                            listener.onUploadFinished();
                        }
                    }
                });
    }

    private List<HousePhotoBean> getPhotos() {
        List<HousePhotoBean> photos = new ArrayList<>();
        for (Object item : photoList) {
            if (item instanceof HousePhotoBean) {
                photos.add((HousePhotoBean) item);
            }
        }
        return photos;
    }

    /**
     * Refills photoList in place, as the grid's adapter holds this same list.
     */
    private void resetList(List<HousePhotoBean> photos) {
        photoList.clear();
        photoList.addAll(photos);
        if (photos.size() < MAX_PHOTOS) {
            photoList.add(new FooterItem());
        }
    }

    private PropertyPhotoCategoryBean findCategory(String name) {
        for (PropertyPhotoCategoryBean category : categories) {
            if (category.getCnName() != null && category.getCnName().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
