// Stand-in for RxGalleryFinal (not served): the image loader the gallery would use.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
