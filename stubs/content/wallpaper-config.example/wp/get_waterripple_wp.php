{"data": "https://wallpaper-config.example/wp/waterripple_list.txt"}
